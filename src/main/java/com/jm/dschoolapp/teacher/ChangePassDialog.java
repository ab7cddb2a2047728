/*
 * Dialog-style activity that collects the old password, the new one and its confirmation. Its
 * EditText and Button fields stay null until onCreate runs. ChangePassSubmitListener reads the
 * fields directly, validates them and hands the result back to the caller. The cancel button
 * closes the dialog through DialogCloseClickListener.
 */
package com.jm.dschoolapp.teacher;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jm.dschoolapp.R;

public class ChangePassDialog extends Activity {

	EditText oldPassword = null;
	EditText newPassword = null;
	EditText confirmPassword = null;
	Button submitButton = null;
	Button cancelButton = null;
	
	public ChangePassDialog() {

	}
	
	public void showToast(String text) {
		Toast t = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		t.show();
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// 隐藏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The requestWindowFeature call above must stay before this line; Android rejects window
		// features that are requested after content is set.
		setContentView(R.layout.teacher_dialog_change_pass);

		// 初始化组件
		oldPassword = (EditText) findViewById(R.id.oldPasswordText);
		newPassword = (EditText) findViewById(R.id.newPasswordText);
		confirmPassword = (EditText) findViewById(R.id.confirmPasswordText);
		submitButton = (Button) findViewById(R.id.firstButton);
		cancelButton = (Button) findViewById(R.id.secondButton);
		
		submitButton.setOnClickListener(new ChangePassSubmitListener(this));
		cancelButton.setOnClickListener(new DialogCloseClickListener(this));
	}
	
}
