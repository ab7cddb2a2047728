/*
 * Click handler that lowers the day count on the price screen by one, reading it from daysText and
 * keeping days in step.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class PriceDecreaseListener implements View.OnClickListener {
	
	final MainPager2PriceActivity activity;
	
	PriceDecreaseListener(MainPager2PriceActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int p = Integer.parseInt(activity.daysText.getText().toString());
		// At 0 nothing changes, but updateTotal still runs.
		if(p >= 1)
		{
			p -= 1;
			activity.daysText.setText(p + "");
			activity.days = p;
		}
		activity.updateTotal();
	}
	
}
