/*
 * Click handler that opens the filter dialog once the host MainActivity holds a school list.
 * Otherwise it only asks the activity to load that list and opens nothing, so a further click is
 * needed.
 */
package com.jm.dschoolapp.student;

import android.content.Intent;
import android.view.View;

class OpenFilterListener implements View.OnClickListener {
	
	final CoachListFragment fragment;
	
	OpenFilterListener(CoachListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{

		// The host activity is cast to MainActivity, so this listener works only inside that
		// activity.
		if(((MainActivity)fragment.getActivity()).schoolList != null)
		{
			
			Intent intent = new Intent(fragment.getActivity(), FilterDialog.class);
			intent.putExtra("login", ((MainActivity)fragment.getActivity()).user);
			intent.putExtra("sclist", ((MainActivity)fragment.getActivity()).schoolList);
			intent.putExtra("sex", fragment.sex);
			intent.putExtra("star", fragment.star);
			intent.putExtra("school", fragment.school);
			// Request code 2000 marks this dialog's result, and the fragment's current sex, star
			// and school values are passed in with it.
			fragment.startActivityForResult(intent, 2000);
			
		} else {
			
			((MainActivity)fragment.getActivity()).loadSchoolList();
			
		}
		
	}
	
}
