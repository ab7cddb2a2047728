package com.jm.dschoolapp.teacher;

import com.a.a.a.n;
import com.a.a.u;
import com.a.a.v;

import java.util.HashMap;
import java.util.Map;

class UidAuthRequest extends n {
    final MainPager2InfoActivity activity;

    UidAuthRequest(MainPager2InfoActivity activity, int i, String str, v<String> listener, u errorListener) {
        super(i, str, listener, errorListener);
        this.activity = activity;
    }

    protected Map l() {
        Map hashMap = new HashMap();
        hashMap.put("mobile", this.activity.loginUser.getMobile());
        hashMap.put("password", this.activity.loginUser.getPassword());
        hashMap.put("uid", this.activity.traineeId);
        return hashMap;
    }
}
