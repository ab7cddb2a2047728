/*
 * Sets the owning fragment's point filter to "1" when checked or "0" when unchecked, then reloads
 * the list.
 */
package com.jm.dschoolapp.teacher;

import android.widget.CompoundButton;

class FirstOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
	final TraineeListFragment2 owner;
	
	FirstOptionCheckListener(TraineeListFragment2 body){
		owner=body;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			owner.pointFilter = "1";
		} else {
			owner.pointFilter = "0";
		}
		// Offset 0 rebuilds the list under the new filter instead of appending to it.
		owner.loadPage(0, owner.pageSize);
	}

}
