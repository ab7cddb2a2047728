/*
 * Turns the activity's status icon on, then moves the main pager to page 0.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class MainHomeClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainHomeClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showStatusIconOn();
		activity.pager.setCurrentItem(0);
	}
}
