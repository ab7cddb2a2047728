/*
 * Opens MainPager3InfoActivity with the logged-in user, coach id and review date, and waits for
 * its result under request code 3000. While coachId is empty, a click does nothing.
 */
package com.jm.dschoolapp.student;

import android.content.Intent;
import android.view.View;

class OpenReplyListener implements View.OnClickListener {
	final TraineeReviewFragment fragment;

	OpenReplyListener(TraineeReviewFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		if(!fragment.coachId.isEmpty()) {
			Intent intent = new Intent(fragment.getActivity(), MainPager3InfoActivity.class);
			intent.putExtra("login", ((MainActivity) fragment.getActivity()).user);
			intent.putExtra("id", fragment.coachId);
			intent.putExtra("date", fragment.reviewDate);
			fragment.startActivityForResult(intent, 3000);
		}
	}
}
