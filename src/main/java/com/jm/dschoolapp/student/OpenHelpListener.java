/*
 * Starts HelpDialog as an activity from the fragment when clicked, passing no extras and waiting
 * for no result.
 */
package com.jm.dschoolapp.student;

import android.content.Intent;
import android.view.View;

class OpenHelpListener implements View.OnClickListener {
	final PersonalInfoFragment fragment;

	OpenHelpListener(PersonalInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), HelpDialog.class);
		fragment.startActivity(intent);
	}
}
