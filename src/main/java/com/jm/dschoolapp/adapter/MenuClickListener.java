/*
 * Maps a menu type code to a tab on the teacher MainActivity by simulating a tap on that tab.
 */
package com.jm.dschoolapp.adapter;

import android.view.View;

import com.jm.dschoolapp.teacher.MainActivity;

class MenuClickListener implements View.OnClickListener {
	
	final MenuAdapter adapter;
	private final String type;
	
	MenuClickListener(MenuAdapter adapter, String type) {
		this.adapter = adapter;
		this.type = type;
	}
	
	@Override
	public void onClick(View v) {
		
		// "31" goes to the students tab, "32" to work and "33" to settings, while any other code
		// does nothing; performClick runs the tab's own listener as if it were tapped.
		if(type.equals("31")){
			
        	((MainActivity) adapter.context).tabStudents.performClick();
        	
        }else if(type.equals("32")){
			
        	((MainActivity) adapter.context).tabWork.performClick();
        	
		}else if(type.equals("33")){

			((MainActivity) adapter.context).tabSettings.performClick();
		}
		
	}
}
