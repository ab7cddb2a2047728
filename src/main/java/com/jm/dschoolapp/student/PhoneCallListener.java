/*
 * Click handler that calls the coach's number through the activity, and skips the call whenever
 * coachPhone is empty.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class PhoneCallListener implements View.OnClickListener {
	
	final MainPager2InfoActivity activity;
	
	PhoneCallListener(MainPager2InfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if(!activity.coachPhone.isEmpty())
		{
			activity.callPhone(activity.coachPhone);
		}
	}
	
}
