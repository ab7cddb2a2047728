/*
 * Checks the phone field on PassActivity before asking it to send a check code; empty or badly
 * formed input only shows a toast.
 */
package com.jm.dschoolapp;

import android.view.View;

class PhoneCheckClickListener implements View.OnClickListener {
	
	final PassActivity activity;
	
	PhoneCheckClickListener(PassActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		if(!activity.phoneInput.getText().toString().isEmpty()) {
			
			// matches() needs the whole text to be exactly 11 digits: a 1, then a digit from 3 to
			// 8, then nine more digits, so a value starting 12 is rejected.
			if(!activity.phoneInput.getText().toString().matches("[1][3-8][0-9][0-9][0-9][0-9][0-9][0-9][0-9][0-9][0-9]")) {
				
				activity.showToast("登录名只能是手机号码");
				
			} else {
				
				activity.sendCheckCode();
				
			}
		}else{
			
			activity.showToast("登录名没有填写");
			
		}
	}
	
}
