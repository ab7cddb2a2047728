/*
 * Volley string request whose form body carries the coach's login mobile and password and the
 * trainee's uid, all read from the info activity when Volley builds the body.
 */
package com.jm.dschoolapp.teacher;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.util.HashMap;
import java.util.Map;

class AcceptRequest extends StringRequest {
    final MainPager2InfoActivity activity;

    AcceptRequest(MainPager2InfoActivity activity, int i, String str, Listener<String> listener, ErrorListener errorListener) {
        super(i, str, listener, errorListener);
        this.activity = activity;
    }

    protected Map<String, String> getParams() {
        Map hashMap = new HashMap();
        hashMap.put("mobile", this.activity.loginUser.getMobile());
        hashMap.put("password", this.activity.loginUser.getPassword());
        // traineeId is read at send time, so a change made after the request was created still
        // goes out.
        hashMap.put("uid", this.activity.traineeId);
        return hashMap;
    }
}
