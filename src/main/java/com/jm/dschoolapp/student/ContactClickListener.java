package com.jm.dschoolapp.student;

import android.view.View;

class ContactClickListener implements View.OnClickListener {
	
	final MainPager2InfoActivity activity;
	
	ContactClickListener(MainPager2InfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.submitReservation(activity.studentId + "");
	}
	
}
