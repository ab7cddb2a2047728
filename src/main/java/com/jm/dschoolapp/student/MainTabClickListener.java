/*
 * Forwards the click to the activity's newsTab through performClick, so both views run the same
 * handler.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class MainTabClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainTabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.newsTab.performClick();
	}
}
