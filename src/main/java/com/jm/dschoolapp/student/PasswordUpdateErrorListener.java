package com.jm.dschoolapp.student;

import com.a.a.aa;
import com.a.a.u;

class PasswordUpdateErrorListener implements u {
	final MainPager4InfoActivity activity;

	PasswordUpdateErrorListener(MainPager4InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(aa error) {
		if(activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		activity.showToast("修改失败");
	}
}
