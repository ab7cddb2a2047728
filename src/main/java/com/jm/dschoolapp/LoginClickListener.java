/*
 * Moves from the PassActivity screen to LoginActivity when its view is tapped.
 */
package com.jm.dschoolapp;

import android.content.Intent;
import android.view.View;

class LoginClickListener implements View.OnClickListener {
	
	final PassActivity activity;
	
	LoginClickListener(PassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(activity, com.jm.dschoolapp.LoginActivity.class);
		activity.startActivity(intent);
			
		// Closing PassActivity after starting the login screen keeps Back from returning to it.
		activity.finish();
		
	}
}
