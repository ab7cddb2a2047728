/*
 * Click handler that shows the fourth step list of the review fragment, hides the other three and
 * has the fourth list's adapter redraw.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class ShowStepFourListClickListener implements View.OnClickListener {
	final TraineeReviewFragment fragment;
	
	ShowStepFourListClickListener(TraineeReviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.step4List.setVisibility(View.VISIBLE);
		fragment.step2List.setVisibility(View.GONE);
		fragment.step3List.setVisibility(View.GONE);
		fragment.step1List.setVisibility(View.GONE);
		
		// Invalidated rather than changed, so the list that just became visible rebuilds its rows
		// from the adapter.
		fragment.adapterStep4.notifyDataSetInvalidated();
	}
}
