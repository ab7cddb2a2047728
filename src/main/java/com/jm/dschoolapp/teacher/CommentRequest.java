package com.jm.dschoolapp.teacher;

import com.a.a.a.n;
import com.a.a.u;
import com.a.a.v;

import java.util.HashMap;
import java.util.Map;

class CommentRequest extends n {
    final MainPager3InfoActivity activity;
    private final String des;
    private final String direction;
    private final String starsA;
    private final String starsB;
    private final String toId;

    CommentRequest(MainPager3InfoActivity mainPager3InfoActivity, int i, String str, v<String> listener, u errorListener, String str2, String str3, String str4, String str5, String str6) {
        super(i, str, listener, errorListener);
        this.activity = mainPager3InfoActivity;
        this.toId = str2;
        this.direction = str3;
        this.starsA = str4;
        this.starsB = str5;
        this.des = str6;
    }

    protected Map l() {
        Map hashMap = new HashMap();
        hashMap.put("mobile", this.activity.loginUser.getMobile());
        hashMap.put("password", this.activity.loginUser.getPassword());
        hashMap.put("toId", this.toId);
        hashMap.put("direction", this.direction);
        hashMap.put("starsA", this.starsA);
        hashMap.put("starsB", this.starsB);
        hashMap.put("des", this.des);
        return hashMap;
    }
}
