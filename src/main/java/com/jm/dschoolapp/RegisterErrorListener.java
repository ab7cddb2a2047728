package com.jm.dschoolapp;

class RegisterErrorListener implements com.a.a.u {
	
	final PassActivity activity;
	
	RegisterErrorListener(PassActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(com.a.a.aa error) {
		
		if(activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		
		activity.showToast("系统请求错误");
		
	}
}
