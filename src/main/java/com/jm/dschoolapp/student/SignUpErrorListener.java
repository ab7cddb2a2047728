package com.jm.dschoolapp.student;

class SignUpErrorListener implements com.a.a.u {

	final MainPager2InfoActivity activity;

	SignUpErrorListener(MainPager2InfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.aa error)
	{

		if(activity.progressDialog.isShowing())
		{
			activity.progressDialog.cancel();
		}

		activity.showToast("系统请求错误");

	}

}
