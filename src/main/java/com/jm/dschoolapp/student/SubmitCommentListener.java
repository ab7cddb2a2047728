/*
 * Copies the review form of MainPager3InfoActivity into its fields, then passes them to
 * submitComment together with the coach id, review date and service score already held there.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class SubmitCommentListener implements View.OnClickListener {
	final MainPager3InfoActivity activity;

	SubmitCommentListener(MainPager3InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Ratings are truncated to whole numbers, so 3.5 stars is sent as "3".
		activity.attitudeScore = (int) activity.attitudeBar.getRating() + "";
		activity.skillScore = (int) activity.skillBar.getRating() + "";
		activity.comment = activity.contentText.getText().toString();
		// parseInt needs authorText to hold a decimal integer; any other text throws
		// NumberFormatException.
		activity.selectedIndex = Integer.parseInt(activity.authorText.getText().toString());
		
		activity.submitComment(activity.coachId, activity.reviewDate, activity.serviceScore, activity.attitudeScore, activity.skillScore, activity.comment, activity.selectedIndex);
	}
}
