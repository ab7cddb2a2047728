/*
 * Untitled dialog-style activity that shows the red bag layout with a back image and a contact
 * button, handled by CloseRedBagClickListener and SendRedBagClickListener. getAppConfig returns
 * the configuration held by the application object. callPhone places a call directly through
 * ACTION_CALL, which needs the CALL_PHONE permission.
 */
package com.jm.dschoolapp.teacher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.jm.dschoolapp.MyApp;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.AppConfig;

public class RedBagDialog extends Activity {

	View backButton;
	View contactButton;
	
	public RedBagDialog() {

	}
	
	public AppConfig getAppConfig() {
		return ((MyApp) getApplicationContext()).getAppConfig();
	}

	// 调用系统拨号
	public void callPhone(String phoneNumber) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ phoneNumber)); 
		startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// 隐藏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_red_bag);

		// 初始化组件
		backButton = findViewById(R.id.backImageView);
		contactButton = findViewById(R.id.firstButton);
		
		backButton.setOnClickListener(new CloseRedBagClickListener(this));
		contactButton.setOnClickListener(new SendRedBagClickListener(this));
	}

}
