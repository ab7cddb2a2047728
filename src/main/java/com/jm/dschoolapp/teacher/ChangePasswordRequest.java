/*
 * Volley string request for the password change. It carries the new password given at
 * construction.
 */
package com.jm.dschoolapp.teacher;

import java.util.HashMap;
import java.util.Map;

class ChangePasswordRequest extends com.android.volley.toolbox.StringRequest {
    final MainPager4InfoActivity activity;
    private final String newPassword;

    ChangePasswordRequest(MainPager4InfoActivity mainpager4infoactivity, int i, String s, com.android.volley.Response.Listener v, com.android.volley.Response.ErrorListener u, String s1) {
        super(i, s, v, u);
        this.activity = mainpager4infoactivity;
        this.newPassword = s1;
    }

    /**
     * Volley calls this to build the POST form body. The mobile number and current password are
     * read from the activity's loginUser at that moment, and the new password is sent under np.
     */
    protected Map<String, String> getParams() {
        HashMap hashmap = new HashMap();
        hashmap.put("mobile", this.activity.loginUser.getMobile());
        hashmap.put("password", this.activity.loginUser.getPassword());
        hashmap.put("np", this.newPassword);
        return hashmap;
    }
}
