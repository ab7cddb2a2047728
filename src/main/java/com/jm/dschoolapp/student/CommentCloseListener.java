/*
 * Click handler that finishes the info activity it was built with, so any click closes that
 * screen.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class CommentCloseListener implements View.OnClickListener {
	final MainPager3InfoActivity activity;

	CommentCloseListener(MainPager3InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
