/*
 * Sets the owning fragment's group filter to "1" when checked or "0" when unchecked, then reloads
 * the list.
 */
package com.jm.dschoolapp.teacher;

import android.widget.CompoundButton;

class SecondOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
	final TraineeListFragment2 owner;
	
	SecondOptionCheckListener(TraineeListFragment2 body){
		owner=body;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			owner.groupFilter = "1";
		} else {
			owner.groupFilter = "0";
		}
		// Offset 0 rebuilds the list under the new filter instead of appending to it.
		owner.loadPage(0, owner.pageSize);
	}

}
