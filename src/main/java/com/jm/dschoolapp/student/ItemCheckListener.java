/*
 * Check-change handler that only asks the freedom activity to recompute its total, whatever the
 * new checked state.
 */
package com.jm.dschoolapp.student;

import android.widget.CompoundButton;

class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final MainPager2FreedomActivity activity;
	
	ItemCheckListener(MainPager2FreedomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		activity.updateTotal();
	}
	
}
