/*
 * Click handler that empties the coach list fragment's search input by setting its text to an
 * empty string.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {
	
	final CoachListFragment fragment;
	
	ClearSearchListener(CoachListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.searchInput.setText("");
	}
	
}
