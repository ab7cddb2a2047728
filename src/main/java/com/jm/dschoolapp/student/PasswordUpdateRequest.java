package com.jm.dschoolapp.student;

import com.a.a.a.n;
import com.a.a.u;
import com.a.a.v;

import java.util.HashMap;
import java.util.Map;

class PasswordUpdateRequest extends n {
	final MainPager4InfoActivity activity;
	private final String newPassword;
	
	PasswordUpdateRequest(MainPager4InfoActivity activity, int method, String url,
			v<String> listener, u errorListener, String newPassword) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.newPassword = newPassword;
	}

	@Override
	protected Map<String, String> l() {
		Map<String, String> params = new HashMap<String, String>();
		
		params.put("mobile", activity.user.getMobile());
		params.put("password", activity.user.getPassword());
		params.put("key", "password");
		params.put("value", newPassword);
		
		return params;
	}
}
