/*
 * Click handler that submits a reservation for the activity's coachId, turned into a string, on
 * every click.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class SignUpClickListener implements View.OnClickListener {
	
	final MainPager2InfoActivity activity;
	
	SignUpClickListener(MainPager2InfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.submitReservation(activity.coachId + "");
	}
	
}
