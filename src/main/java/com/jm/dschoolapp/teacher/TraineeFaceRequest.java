package com.jm.dschoolapp.teacher;

import java.util.HashMap;
import java.util.Map;

class TraineeFaceRequest extends com.a.a.a.n {

	final MainPager2InfoActivity activity;
	
	TraineeFaceRequest(MainPager2InfoActivity pagerActivity, int method, String url,
			com.a.a.v listener, com.a.a.u errorListener) {
		super(method, url, listener, errorListener);
		activity = pagerActivity;
	}

	@Override
	protected Map l() {

		Map map = new HashMap();
		
		String mobile = activity.loginUser.getMobile();
		String password = activity.loginUser.getPassword();
		
		map.put("mobile", mobile);
		map.put("password", password);
		map.put("uid", activity.traineeId);
		
		return map;
	}

}
