package com.jm.dschoolapp;

class SendCodeErrorListener implements com.a.a.u {
	
	final PassActivity activity;
	
	SendCodeErrorListener(PassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.aa error) {
		activity.showToast("发送验证码失败");
	}

}
