package com.jm.dschoolapp.student;

import com.a.a.a.n;
import com.a.a.u;
import com.a.a.v;

import java.util.HashMap;
import java.util.Map;

class NameUpdateRequest extends n {
	final MainPager4InfoActivity activity;
	private final String newName;
	
	NameUpdateRequest(MainPager4InfoActivity activity, int method, String url,
			v<String> listener, u errorListener, String newName) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.newName = newName;
	}

	@Override
	protected Map<String, String> l() {
		Map<String, String> params = new HashMap<String, String>();
		
		params.put("mobile", activity.user.getMobile());
		params.put("password", activity.user.getPassword());
		params.put("key", "realName");
		params.put("value", newName);
		
		return params;
	}
}
