package com.jm.dschoolapp.student;

import com.a.a.aa;
import com.a.a.u;

class CommentErrorListener implements u {
	final MainPager3InfoActivity activity;

	CommentErrorListener(MainPager3InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(aa error) {
		if(activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		activity.showToast("系统请求错误");
	}
}
