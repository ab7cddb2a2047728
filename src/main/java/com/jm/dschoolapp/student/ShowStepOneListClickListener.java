/*
 * Header click that makes the step-one list the only visible one and invalidates its adapter; the
 * next updateStep1State resets visibility by state.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class ShowStepOneListClickListener implements View.OnClickListener {

	final TraineeReviewFragment fragment;

	ShowStepOneListClickListener(TraineeReviewFragment traineereviewfragment) {
		fragment = traineereviewfragment;
	}

	public void onClick(View view) {
		fragment.step1List.setVisibility(View.VISIBLE);
		fragment.step2List.setVisibility(View.GONE);
		fragment.step3List.setVisibility(View.GONE);
		fragment.step4List.setVisibility(View.GONE);
		fragment.adapterStep1.notifyDataSetInvalidated();
	}
}
