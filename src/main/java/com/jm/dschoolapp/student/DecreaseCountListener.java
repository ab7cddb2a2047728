/*
 * Click handler that lowers the session count by one, reading it back from sessionCountText and
 * keeping that text and sessionCount in step.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class DecreaseCountListener implements View.OnClickListener {
	
	final MainPager2FreedomActivity activity;
	
	DecreaseCountListener(MainPager2FreedomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		int p = Integer.parseInt(activity.sessionCountText.getText().toString());
		// At 0 nothing changes, so the count never goes negative, but updateTotal still runs.
		if(p >= 1)
		{
			p -= 1;
			activity.sessionCountText.setText("" + p);
			activity.sessionCount = p;
			
		}
		activity.updateTotal();
	}
	
}
