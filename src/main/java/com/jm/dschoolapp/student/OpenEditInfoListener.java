/*
 * Opens MainPager4InfoActivity for editing, passing the logged-in user and the avatar URL and name
 * last loaded by the fragment. Request code 5000 is what PersonalInfoFragment.onActivityResult
 * checks before reloading the info afterwards.
 */
package com.jm.dschoolapp.student;

import android.content.Intent;
import android.view.View;

class OpenEditInfoListener implements View.OnClickListener {
	final PersonalInfoFragment fragment;

	OpenEditInfoListener(PersonalInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), MainPager4InfoActivity.class);
		
		intent.putExtra("login", ((MainActivity) fragment.getActivity()).user);
		intent.putExtra("faceUrl", fragment.faceUrl);
		intent.putExtra("nameS", fragment.userName);
		
		fragment.startActivityForResult(intent, 5000);
	}
}
