package com.jm.dschoolapp.student;

class ErrorListener implements com.a.a.u{
	final CoachListFragment fragment;

	ErrorListener(CoachListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(com.a.a.aa error) {
		this.fragment.listView.k();
		this.fragment.showToast("系统请求错误");
	}

}
