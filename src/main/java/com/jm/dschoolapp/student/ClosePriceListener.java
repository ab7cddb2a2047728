/*
 * Click handler that closes the MainPager2PriceActivity passed to its constructor by calling
 * finish on it.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class ClosePriceListener implements View.OnClickListener {
	
	final MainPager2PriceActivity activity;
	
	ClosePriceListener(MainPager2PriceActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
	
}
