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
    private String schedule = "0,0,0,0,0,0,0";
    private int flag = 0;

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

    public void setFlag(int flag) {
        this.flag = flag;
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

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getSchedule() {
        return schedule;
    }

    public int getFlag() {
        return this.flag;
    }
}
