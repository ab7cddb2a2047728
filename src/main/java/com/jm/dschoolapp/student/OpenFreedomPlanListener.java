/*
 * Click handler that opens the freedom plan screen once the school list is loaded, passing the
 * user and the school list and waiting for a result under request code 2100. Before the list is
 * loaded it only asks MainActivity to load it, so the user has to click again.
 */
package com.jm.dschoolapp.student;

import android.content.Intent;
import android.view.View;

class OpenFreedomPlanListener implements View.OnClickListener {
	
	final CoachListFragment fragment;
	
	OpenFreedomPlanListener(CoachListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		
		if(((MainActivity)fragment.getActivity()).schoolList != null)
		{
			
			Intent intent = new Intent(fragment.getActivity(), MainPager2FreedomActivity.class);
			intent.putExtra("login", ((MainActivity)fragment.getActivity()).user);
			intent.putExtra("sclist", ((MainActivity)fragment.getActivity()).schoolList);
			// Started from the fragment, so the result returns to the fragment's onActivityResult.
			fragment.startActivityForResult(intent, 2100);
			
		} else {
			
			((MainActivity)fragment.getActivity()).loadSchoolList();
			
		}
		
	}
	
}
