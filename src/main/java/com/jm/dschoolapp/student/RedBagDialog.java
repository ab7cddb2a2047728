/*
 * A title-less activity used as a dialog, with a close button and a call button that each get a
 * listener holding this activity. callPhone places a call at once through ACTION_CALL, which needs
 * the CALL_PHONE permission. getAppState returns the AppConfig held by MyApp.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.jm.dschoolapp.AppConfig;
import com.jm.dschoolapp.MyApp;
import com.jm.dschoolapp.R;

public class RedBagDialog extends Activity {
	View closeButton;
	View callButton;

	public AppConfig getAppState(){
		return ((MyApp) getApplicationContext()).getAppConfig();
	}
	public void callPhone(String phoneNum) {   
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));   
		startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dialog_redbag);
		closeButton = this.findViewById(R.id.open_button);
		callButton = this.findViewById(R.id.contact_button);
		closeButton.setOnClickListener(new RedBagDialogCloseListener(this));
		callButton.setOnClickListener(new RedBagSendListener(this));
	}
}
