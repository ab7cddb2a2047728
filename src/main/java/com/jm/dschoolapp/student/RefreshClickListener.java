/*
 * Click handler that reloads the coach list from the start, asking for pageSize items at position
 * 0.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	
	final CoachListFragment fragment;
	
	RefreshClickListener(CoachListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.loadList(0, fragment.pageSize);
	}
	
}
