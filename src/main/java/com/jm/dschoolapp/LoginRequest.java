/*
 * A Volley string request for login. Its form parameters are read from LoginActivity's inputs only
 * when Volley builds the body, so they hold the field text at send time, not at construction.
 */
package com.jm.dschoolapp;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends com.android.volley.toolbox.StringRequest {
    final LoginActivity activity;

    LoginRequest(LoginActivity context, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = context;
    }

    @Override
    protected Map<String, String> getParams() {
        Map params = new HashMap();

        params.put("mobile", activity.phoneInput.getText().toString());
        params.put("password", activity.passwordInput.getText().toString());

        // getRegistrationId is called twice, once for this log line and once for the pushToken
        // parameter.
        activity.logMessage("tk - "+activity.getRegistrationId());
        params.put("pushToken", activity.getRegistrationId());

        return params;
    }
}
