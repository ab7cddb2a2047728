package com.jm.dschoolapp.teacher;

import com.a.a.a.n;
import com.a.a.u;
import com.a.a.v;

import java.util.HashMap;
import java.util.Map;

class UserInfoRequest extends n {
    final MainPager3InfoActivity activity;
    private final String uid;

    UserInfoRequest(MainPager3InfoActivity mainPager3InfoActivity, int i, String str, v<String> listener, u errorListener, String str2) {
        super(i, str, listener, errorListener);
        this.activity = mainPager3InfoActivity;
        this.uid = str2;
    }

    protected Map l() {
        Map hashMap = new HashMap();
        hashMap.put("mobile", this.activity.loginUser.getMobile());
        hashMap.put("password", this.activity.loginUser.getPassword());
        hashMap.put("uid", this.uid);
        return hashMap;
    }
}
