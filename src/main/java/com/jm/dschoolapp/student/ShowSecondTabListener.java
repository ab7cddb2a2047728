package com.jm.dschoolapp.student;

import android.view.View;

class ShowSecondTabListener implements View.OnClickListener {
	final TraineeReviewFragment fragment;
	
	ShowSecondTabListener(TraineeReviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.step4List.setVisibility(View.VISIBLE);
		fragment.step2List.setVisibility(View.GONE);
		fragment.step3List.setVisibility(View.GONE);
		fragment.step1List.setVisibility(View.GONE);
		
		fragment.adapterStep4.notifyDataSetInvalidated();
	}
}
