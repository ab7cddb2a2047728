/*
 * Volley string request for the coach profile. Its only form fields are the logged-in user's
 * mobile number and password.
 */
package com.jm.dschoolapp.teacher;

import java.util.HashMap;
import java.util.Map;

class ProfileInfoRequest extends com.android.volley.toolbox.StringRequest {
    final CoachInfoFragment fragment;

    ProfileInfoRequest(CoachInfoFragment fragment1, int i, String s, com.android.volley.Response.Listener v, com.android.volley.Response.ErrorListener u) {
        super(i, s, v, u);
        fragment = fragment1;
    }

    /**
     * These values are read when Volley builds the body, so the fragment must still be attached to
     * a MainActivity at that point.
     */
    protected Map<String, String> getParams() {
        HashMap hashmap = new HashMap();
        hashmap.put("mobile", ((MainActivity)fragment.getActivity()).user.getMobile());
        hashmap.put("password", ((MainActivity)fragment.getActivity()).user.getPassword());
        return hashmap;
    }
}
