/*
 * Volley string request for moving a trainee on: the uid is fixed at construction, while the
 * coach's mobile and password are read from the activity when Volley builds the body.
 */
package com.jm.dschoolapp.teacher;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.util.HashMap;
import java.util.Map;

class NextStepRequest extends StringRequest {
    final MainPager3InfoActivity activity;
    private final String uid;

    NextStepRequest(MainPager3InfoActivity mainPager3InfoActivity, int i, String str, Listener<String> listener, ErrorListener errorListener, String str2) {
        super(i, str, listener, errorListener);
        this.activity = mainPager3InfoActivity;
        this.uid = str2;
    }

    protected Map<String, String> getParams() {
        Map hashMap = new HashMap();
        hashMap.put("mobile", this.activity.loginUser.getMobile());
        hashMap.put("password", this.activity.loginUser.getPassword());
        // Sends the uid given to the constructor, not the activity's current traineeId.
        hashMap.put("uid", this.uid);
        return hashMap;
    }
}
