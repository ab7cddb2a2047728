package com.jm.dschoolapp.student;

class InfoErrorListener implements com.a.a.u {

	final MainPager2InfoActivity activity;

	InfoErrorListener(MainPager2InfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.aa error)
	{

		activity.showToast("系统请求错误");

	}

}
