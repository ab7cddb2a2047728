/*
 * Click handler that closes the MainPager2FreedomActivity passed to its constructor by calling
 * finish on it.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {
	
	final MainPager2FreedomActivity activity;
	
	CloseActivityListener(MainPager2FreedomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
	
}
