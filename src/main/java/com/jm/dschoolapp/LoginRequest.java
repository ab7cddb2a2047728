package com.jm.dschoolapp;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends com.a.a.a.n {
    final LoginActivity activity;

    LoginRequest(LoginActivity context, int method, String url, com.a.a.v listener, com.a.a.u errorListener) {
        super(method, url, listener, errorListener);
        this.activity = context;
    }

    @Override
    protected Map l() {
        Map params = new HashMap();

        params.put("mobile", activity.phoneInput.getText().toString());
        params.put("password", activity.passwordInput.getText().toString());

        activity.logMessage("tk - "+activity.getRegistrationId());
        params.put("pushToken", activity.getRegistrationId());

        return params;
    }
}
