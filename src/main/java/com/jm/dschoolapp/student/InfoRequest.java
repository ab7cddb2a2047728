package com.jm.dschoolapp.student;

import java.util.HashMap;
import java.util.Map;

class InfoRequest extends com.a.a.a.n {

	final MainPager2InfoActivity activity;

	InfoRequest(MainPager2InfoActivity activity, int method, String url, com.a.a.v listener, com.a.a.u errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map l()
	{
		Map map = new HashMap<>();
		map.put("mobile", activity.user.getMobile());
		map.put("password", activity.user.getPassword());
		map.put("uid", activity.studentId);
		return map;
	}

}
