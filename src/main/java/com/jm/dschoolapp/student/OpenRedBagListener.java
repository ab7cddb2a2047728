/*
 * Starts RedBagDialog as an activity from the fragment when clicked, passing no extras and waiting
 * for no result.
 */
package com.jm.dschoolapp.student;

import android.content.Intent;
import android.view.View;

class OpenRedBagListener implements View.OnClickListener {
	final PersonalInfoFragment fragment;

	OpenRedBagListener(PersonalInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), RedBagDialog.class);
		fragment.startActivity(intent);
	}
}
