/*
 * Check-change handler that only asks the freedom activity to recompute its total, whatever the
 * new checked state.
 */
package com.jm.dschoolapp.student;

import android.widget.CompoundButton;

class ItemCheckListenerB implements CompoundButton.OnCheckedChangeListener {
	
	final MainPager2FreedomActivity activity;
	
	ItemCheckListenerB(MainPager2FreedomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		activity.updateTotal();
	}
	
}
