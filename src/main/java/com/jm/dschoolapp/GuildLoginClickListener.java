/*
 * Moves from the introduction to the login screen and finishes the introduction, so pressing Back
 * does not return to it.
 */
package com.jm.dschoolapp;

import android.content.Intent;
import android.view.View;

class GuildLoginClickListener implements View.OnClickListener {

	private final GuildActivity activity;

	GuildLoginClickListener(GuildActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
