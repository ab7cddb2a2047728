package com.jm.dschoolapp.student;

import java.util.HashMap;
import java.util.Map;

class MainPostRequest extends com.a.a.a.n {
	final MainActivity activity;

	MainPostRequest(MainActivity activity, int method, String url,
			com.a.a.v listener, com.a.a.u errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	/**
	 * 请求参数
	 */
	@Override
	protected Map<String, String> l() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", activity.user.getMobile());
		params.put("password", activity.user.getPassword());
		return params;
	}
}
