package com.jm.dschoolapp;

import java.util.HashMap;
import java.util.Map;

class RegisterRequest extends com.a.a.a.n {
	
	final PassActivity activity;

	RegisterRequest(PassActivity activity, int method, String url, com.a.a.v responseListener,
			com.a.a.u errorListener) {
		super(method, url, responseListener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> l() {
		Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", activity.phoneInput.getText().toString()); 
        params.put("password", activity.passwordInput.getText().toString()); 
        params.put("code", activity.codeInput.getText().toString());
        params.put("pushToken", activity.getPushToken());
		return params;
	}
	
}
