package com.jm.dschoolapp.student;

import android.view.View;

class DecreaseRatingListener implements View.OnClickListener {
	final MainPager3InfoActivity activity;

	DecreaseRatingListener(MainPager3InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.selectedIndex > 0) {
			activity.selectedIndex -= 10;
			activity.authorText.setText(activity.selectedIndex + "");
		}
	}
}
