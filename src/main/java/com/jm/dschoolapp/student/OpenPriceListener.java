/*
 * Click handler that opens the price screen for a result with request code 2100. It passes the
 * user, the activity's star and the schoolId that InfoResponseListener stored from the info reply.
 */
package com.jm.dschoolapp.student;

import android.content.Intent;
import android.view.View;

class OpenPriceListener implements View.OnClickListener {
	
	final MainPager2InfoActivity activity;
	
	OpenPriceListener(MainPager2InfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, MainPager2PriceActivity.class);
		intent.putExtra("login", activity.user);
		intent.putExtra("star", activity.star);
		intent.putExtra("school", activity.schoolId);
		activity.startActivityForResult(intent, 2100);
	}
	
}
