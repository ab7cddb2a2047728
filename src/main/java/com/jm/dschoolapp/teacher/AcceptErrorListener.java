package com.jm.dschoolapp.teacher;

class AcceptErrorListener implements com.a.a.u {

	final MainPager2InfoActivity activity;
	
	AcceptErrorListener(MainPager2InfoActivity pagerActivity) {
		super();
		activity = pagerActivity;
	}

	@Override
	public void a(com.a.a.aa error) {

		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		
		activity.showToast("系统请求错误");
		
	}

}
