/*
 * Switches the student MainActivity to its schedule tab by simulating a tap; any other context
 * makes the cast throw ClassCastException.
 */
package com.jm.dschoolapp.adapter;

import android.view.View;

import com.jm.dschoolapp.student.MainActivity;

class NoticeClickListener implements View.OnClickListener {
	
	final NoticeAdapter adapter;
	
	NoticeClickListener(NoticeAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		
		((MainActivity) adapter.context).scheduleTab.performClick();
		
	}
    
}
