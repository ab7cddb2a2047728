/*
 * Click handler that lowers the activity's selectedIndex by 10 and shows the new value in
 * authorText.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class DecreaseTipListener implements View.OnClickListener {
	final MainPager3InfoActivity activity;

	DecreaseTipListener(MainPager3InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Acts only above zero: from 10 it goes to 0, and at 0 a click changes nothing.
		if(activity.selectedIndex > 0) {
			activity.selectedIndex -= 10;
			activity.authorText.setText(activity.selectedIndex + "");
		}
	}
}
