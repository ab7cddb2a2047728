/*
 * Moves the main activity's pager to page 2 when clicked.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class MainTab2ClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainTab2ClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pager.setCurrentItem(2);
	}
}
