/*
 * Untitled dialog-style activity that shows the help layout and closes through
 * CloseHelpClickListener when its back image is tapped.
 */
package com.jm.dschoolapp.teacher;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.jm.dschoolapp.R;

public class HelpDialog extends Activity {

	View closeButton;
	
	public HelpDialog() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// 隐藏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Must come after requestWindowFeature, because Android only accepts window features
		// before content is set.
		setContentView(R.layout.teacher_dialog_help);

		// 初始化组件
		closeButton = findViewById(R.id.backImageView);
		
		closeButton.setOnClickListener(new CloseHelpClickListener(this));
	}

}
