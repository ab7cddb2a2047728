package com.jm.dschoolapp;

import java.util.HashMap;
import java.util.Map;

class SendCodeRequest extends com.a.a.a.n {
	
	final PassActivity activity;

	SendCodeRequest(PassActivity activity, int method, String url, com.a.a.v responseListener,
			com.a.a.u errorListener) {
		super(method, url, responseListener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> l() {
		Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", activity.phoneInput.getText().toString()); 
		return params;
	}
	
}
