/*
 * Click handler that raises the activity's selectedIndex by 10 and shows the new value in
 * authorText.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class IncreaseTipListener implements View.OnClickListener {
	final MainPager3InfoActivity activity;

	IncreaseTipListener(MainPager3InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Acts only below 50: from 40 it goes to 50, and at 50 a click changes nothing.
		if(activity.selectedIndex < 50) {
			activity.selectedIndex += 10;
			activity.authorText.setText(activity.selectedIndex + "");
		}
	}
}
