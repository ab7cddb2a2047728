/*
 * Closes MainPager4InfoActivity when the attached view is clicked, without setting any result.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class CloseEditListener implements View.OnClickListener {
	final MainPager4InfoActivity activity;
	
	CloseEditListener(MainPager4InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
