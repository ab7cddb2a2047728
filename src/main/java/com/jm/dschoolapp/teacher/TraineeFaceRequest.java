/*
 * Volley string request that posts the trainee detail screen's login credentials and trainee id as
 * form fields.
 */
package com.jm.dschoolapp.teacher;

import java.util.HashMap;
import java.util.Map;

class TraineeFaceRequest extends com.android.volley.toolbox.StringRequest {

	final MainPager2InfoActivity activity;
	
	TraineeFaceRequest(MainPager2InfoActivity pagerActivity, int method, String url,
			com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		activity = pagerActivity;
	}

	/**
	 * Volley calls this when it builds the POST body, so the values are read from the activity at
	 * send time: mobile and password from loginUser, and uid from traineeId.
	 */
	@Override
	protected Map<String, String> getParams() {

		Map map = new HashMap();
		
		String mobile = activity.loginUser.getMobile();
		String password = activity.loginUser.getPassword();
		
		map.put("mobile", mobile);
		map.put("password", password);
		map.put("uid", activity.traineeId);
		
		return map;
	}

}
