/*
 * Opens ShareDialog as an activity, passing the true name and mobile of the user held by the
 * hosting MainActivity as "name" and "num". Because of the cast, the fragment must be attached to
 * a MainActivity.
 */
package com.jm.dschoolapp.student;

import android.content.Intent;
import android.view.View;

class ShareListener implements View.OnClickListener {
	final PersonalInfoFragment fragment;

	ShareListener(PersonalInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), ShareDialog.class);
		intent.putExtra("name", ((MainActivity) fragment.getActivity()).user.getTrueName());
		intent.putExtra("num", ((MainActivity) fragment.getActivity()).user.getMobile());
		fragment.startActivity(intent);
	}
}
