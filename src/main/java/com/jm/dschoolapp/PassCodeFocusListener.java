/*
 * Restyles the third input row of the password-reset screen when focus changes: a selected
 * background and a highlighted shield icon while focused, and the normal ones otherwise. Both
 * views are looked up on every focus change, so the row must exist in the activity's current
 * layout.
 */
package com.jm.dschoolapp;

import android.view.View;
import android.widget.ImageView;

class PassCodeFocusListener implements View.OnFocusChangeListener {

	private final PassActivity activity;

	PassCodeFocusListener(PassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		View container = activity.findViewById(R.id.row_to_pass_3_container);
		ImageView icon = (ImageView) activity.findViewById(R.id.row_to_pass_3_icon);

		if (hasFocus) {
			container.setBackgroundResource(R.drawable.bg_input_select);
			icon.setImageResource(R.drawable.ic_shield_sel);
		} else {
			container.setBackgroundResource(R.drawable.bg_input_normal);
			icon.setImageResource(R.drawable.ic_shield_normal);
		}
	}
}
