/*
 * Starts GuildWithBackActivity from the fragment's activity when the attached view is clicked; it
 * passes nothing and waits for no result.
 */
package com.jm.dschoolapp.student;

import android.content.Intent;
import android.view.View;

class OpenGuildListener implements View.OnClickListener {
	final PersonalInfoFragment fragment;

	OpenGuildListener(PersonalInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), GuildWithBackActivity.class);
		fragment.startActivity(intent);
	}
}
