/*
 * Click handler that raises the session count by one, reading it from sessionCountText and keeping
 * that text and sessionCount in step.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class IncreaseCountListener implements View.OnClickListener {
	
	final MainPager2FreedomActivity activity;
	
	IncreaseCountListener(MainPager2FreedomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		int p = Integer.parseInt(activity.sessionCountText.getText().toString());
		// The count only grows from 8 or below, so it tops out at 9; updateTotal runs either way.
		if(p <= 8)
		{
			p += 1;
			activity.sessionCountText.setText("" + p);
			activity.sessionCount = p;
		}
		activity.updateTotal();
	}
	
}
