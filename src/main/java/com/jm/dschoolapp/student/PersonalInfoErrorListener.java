package com.jm.dschoolapp.student;

import com.a.a.aa;
import com.a.a.u;

class PersonalInfoErrorListener implements u {
	final PersonalInfoFragment fragment;
	
	PersonalInfoErrorListener(PersonalInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(aa error) {
		fragment.showToast("系统请求错误");
	}
}
