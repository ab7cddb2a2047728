package com.jm.dschoolapp.student;

import android.view.View;

class CloseActivityListener2 implements View.OnClickListener {
	final MainPager3InfoActivity activity;

	CloseActivityListener2(MainPager3InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
