/*
 * Click handler that closes the MainPager2InfoActivity passed to its constructor by calling finish
 * on it.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class InfoCloseListener implements View.OnClickListener {
	
	final MainPager2InfoActivity activity;
	
	InfoCloseListener(MainPager2InfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
	
}
