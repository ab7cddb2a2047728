/*
 * Moves the main activity's pager to page 3 when clicked.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class MainTab3ClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainTab3ClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pager.setCurrentItem(3);
	}
}
