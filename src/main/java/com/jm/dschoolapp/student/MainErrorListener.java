package com.jm.dschoolapp.student;

class MainErrorListener implements com.a.a.u {
	final MainActivity activity;

	MainErrorListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.aa error) {
		activity.showToast("系统请求错误");
	}
}
