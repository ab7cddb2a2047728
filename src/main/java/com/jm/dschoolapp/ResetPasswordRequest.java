/*
 * Volley string request whose form body carries the password reset fields; the caller supplies the
 * method, URL and callbacks.
 */
package com.jm.dschoolapp;

import java.util.HashMap;
import java.util.Map;

class ResetPasswordRequest extends com.android.volley.toolbox.StringRequest {
	
	final PassActivity activity;

	ResetPasswordRequest(PassActivity activity, int method, String url, com.android.volley.Response.Listener<String> responseListener,
			com.android.volley.Response.ErrorListener errorListener) {
		super(method, url, responseListener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", activity.phoneInput.getText().toString()); 
        params.put("password", activity.passwordInput.getText().toString()); 
        params.put("code", activity.codeInput.getText().toString());
        params.put("pushToken", activity.getRegistrationId());
		return params;
	}
	
}
