/*
 * Click handler that asks the activity to dial the support phone number held in the app state,
 * read at the moment of the click.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class SupportCallListener implements View.OnClickListener {
	
	final MainPager2InfoActivity activity;
	
	SupportCallListener(MainPager2InfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.callPhone(activity.getAppState().getSupportPhone());
	}
	
}
