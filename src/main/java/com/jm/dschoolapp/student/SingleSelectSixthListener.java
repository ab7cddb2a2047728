/*
 * When the watched button turns on, it unchecks star options 4, 3, 2, 1 and 0, so only
 * radioOption5 of the six can stay checked. The total is recomputed on every change.
 */
package com.jm.dschoolapp.student;

import android.widget.CompoundButton;

class SingleSelectSixthListener implements CompoundButton.OnCheckedChangeListener {

	final MainPager2FreedomActivity activity;
	
	SingleSelectSixthListener(MainPager2FreedomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if(isChecked)
		{
			activity.radioOption4.setChecked(false);
			activity.radioOption3.setChecked(false);
			activity.radioOption2.setChecked(false);
			activity.radioOption1.setChecked(false);
			activity.radioOption0.setChecked(false);
		}
		activity.updateTotal();
	}

}
