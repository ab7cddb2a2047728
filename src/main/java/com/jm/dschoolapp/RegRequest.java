/*
 * A Volley string request for registration. Its form fields are read from RegActivity's inputs
 * when Volley builds the body, so they hold the field text at send time: mobile, password, real
 * name, sex, referrer mobile and push token.
 */
package com.jm.dschoolapp;

import java.util.HashMap;
import java.util.Map;

class RegRequest extends com.android.volley.toolbox.StringRequest {
    final RegActivity activity;

    RegRequest(RegActivity context, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = context;
    }

    @Override
    protected Map<String, String> getParams() {
        Map params = new HashMap();

        params.put("mobile", activity.phoneInput.getText().toString());
        params.put("password", activity.passwordInput.getText().toString());
        params.put("realName", activity.realNameInput.getText().toString());

        // Spinner position 0 sends sex "1" and any other position sends "0"; for example, position
        // 1 gives "0".
        String sex = activity.genderSpinner.getSelectedItemPosition() == 0 ? "1":"0";
        params.put("sex", sex);

        // The referrer is sent as typed, which is an empty string when left blank.
        params.put("rMobile", activity.referrerInput.getText().toString());

        String tk = activity.getRegistrationId();
        params.put("pushToken", tk);

        return params;
    }
}
