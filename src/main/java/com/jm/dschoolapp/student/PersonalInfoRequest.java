package com.jm.dschoolapp.student;

import com.a.a.a.n;
import com.a.a.u;
import com.a.a.v;

import java.util.HashMap;
import java.util.Map;

class PersonalInfoRequest extends n {
	final PersonalInfoFragment fragment;
	
	PersonalInfoRequest(PersonalInfoFragment fragment, int method, String url, v<String> listener, u errorListener) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
	}
	
	@Override
	protected Map<String, String> l() {
		Map<String, String> params = new HashMap<String, String>();
		
		params.put("mobile", ((MainActivity) fragment.getActivity()).user.getMobile());
		params.put("password", ((MainActivity) fragment.getActivity()).user.getPassword());
		
		return params;
	}
}
