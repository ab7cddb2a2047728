/*
 * POST StringRequest whose form body holds the login user's credentials plus five string values
 * fixed at construction: toId, direction, starsA, starsB and des.
 */
package com.jm.dschoolapp.teacher;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.util.HashMap;
import java.util.Map;

class CommentRequest extends StringRequest {
    final MainPager3InfoActivity activity;
    private final String des;
    private final String direction;
    private final String starsA;
    private final String starsB;
    private final String toId;

    /**
     * After the two listeners, the values come in the order toId, direction, starsA, starsB, des.
     * All five are Strings, so a swapped argument still compiles and goes to the wrong key.
     */
    CommentRequest(MainPager3InfoActivity mainPager3InfoActivity, int i, String str, Listener<String> listener, ErrorListener errorListener, String str2, String str3, String str4, String str5, String str6) {
        super(i, str, listener, errorListener);
        this.activity = mainPager3InfoActivity;
        this.toId = str2;
        this.direction = str3;
        this.starsA = str4;
        this.starsB = str5;
        this.des = str6;
    }

    /**
     * The credentials are read from activity.loginUser when Volley builds the body. The other five
     * values are the ones passed in when the request was made.
     */
    protected Map<String, String> getParams() {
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
