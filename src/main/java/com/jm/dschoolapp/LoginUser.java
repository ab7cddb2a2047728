/*
 * A serializable user record passed between activities in a Bundle under "login"; the login and
 * registration listeners fill it through setters. isStu and state are int flags, set to 1 or 0 by
 * the shown callers. aidItem starts as seven comma-separated zeros and aidPrice starts at 0. id
 * and sex have setters but no getters.
 */
package com.jm.dschoolapp;

import java.io.Serializable;

public class LoginUser implements Serializable {
    private long id;
    private String mobile;
    private String password;
    private String trueName;
    private String sex;
    private int isStu;
    private int state;
    /**
     * Seven comma-separated slots, all "0" by default, kept as one plain string.
     */
    private String aidItem = "0,0,0,0,0,0,0";
    private int aidPrice = 0;

    public String getMobile() {
        return mobile;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setIsStu(int isStu) {
        this.isStu = isStu;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setAidPrice(int aidPrice) {
        this.aidPrice = aidPrice;
    }

    public int getState() {
        return state;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getIsStu() {
        return isStu;
    }

    public void setAidItem(String aidItem) {
        this.aidItem = aidItem;
    }

    public String getAidItem() {
        return aidItem;
    }

    public int getAidPrice() {
        return this.aidPrice;
    }
}
