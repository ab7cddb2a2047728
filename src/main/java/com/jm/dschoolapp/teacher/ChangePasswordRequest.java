package com.jm.dschoolapp.teacher;

import java.util.HashMap;
import java.util.Map;

class ChangePasswordRequest extends com.a.a.a.n {
    final MainPager4InfoActivity activity;
    private final String newPassword;

    ChangePasswordRequest(MainPager4InfoActivity mainpager4infoactivity, int i, String s, com.a.a.v v, com.a.a.u u, String s1) {
        super(i, s, v, u);
        this.activity = mainpager4infoactivity;
        this.newPassword = s1;
    }

    protected Map l() {
        HashMap hashmap = new HashMap();
        hashmap.put("mobile", this.activity.loginUser.getMobile());
        hashmap.put("password", this.activity.loginUser.getPassword());
        hashmap.put("np", this.newPassword);
        return hashmap;
    }
}
