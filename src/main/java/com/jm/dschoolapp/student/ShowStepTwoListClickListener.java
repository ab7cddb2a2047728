/*
 * Header click that shows only the step-two list, hides the other three and invalidates step two's
 * adapter so its rows are rebuilt.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class ShowStepTwoListClickListener implements View.OnClickListener {

	final TraineeReviewFragment fragment;

	ShowStepTwoListClickListener(TraineeReviewFragment traineereviewfragment) {
		fragment = traineereviewfragment;
	}

	public void onClick(View view) {
		fragment.step2List.setVisibility(View.VISIBLE);
		fragment.step1List.setVisibility(View.GONE);
		fragment.step3List.setVisibility(View.GONE);
		fragment.step4List.setVisibility(View.GONE);
		fragment.adapterStep2.notifyDataSetInvalidated();
	}

}
