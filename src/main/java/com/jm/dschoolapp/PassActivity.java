/*
 * Password-reset screen where the user enters a phone number, a new password and a four-digit
 * code. sendCheckCode asks the server to send a code, and the submit listener validates the fields
 * and then calls resetPassword, which shows a blocking dialog and posts to ResetPassword. Both
 * requests go through this activity's own Volley queue, which onCreate creates before initViews
 * wires the listeners. Focus listeners restyle each input row, and Back returns to a fresh login
 * screen.
 */
package com.jm.dschoolapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.jm.dschoolapp.config.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class PassActivity extends Activity {

	View sendCodeButton;

	EditText phoneInput;

	View cancelButton;

	EditText passwordInput;

	View submitButton;

	EditText codeInput;

	ProgressDialog progressDialog;

	RequestQueue requestQueue;

	public SQLiteDatabase getDatabase() {
		MyApp app = (MyApp) getApplicationContext();
		return app.getDatabase();
	}

	/**
	 * Null or empty messages become "error", so every call logs something at verbose level under
	 * the tag "!".
	 */
	public void logMessage(String message) {

		if (message == null || message.isEmpty()) {
			message = "error";
		}
		Log.v("!", message);
	}

	public String getRegistrationId() {
		MyApp app = (MyApp) getApplicationContext();
		return app.getRegistrationId();
	}

	public void showToast(String message) {
		Toast.makeText(PassActivity.this, message, Toast.LENGTH_SHORT).show();
	}

	public void initViews() {

		sendCodeButton = findViewById(R.id.btn_get_code);
		// In this layout btn_to_reg is the cancel button that leads back to login, and btn_to_pass
		// is the submit button.
		cancelButton = findViewById(R.id.btn_to_reg);
		submitButton = findViewById(R.id.btn_to_pass);

		phoneInput = (EditText) findViewById(R.id.txt_mobile);
		passwordInput = (EditText) findViewById(R.id.txt_password);
		codeInput = (EditText) findViewById(R.id.txt_code);

		progressDialog = new ProgressDialog(PassActivity.this);
		progressDialog.getWindow().setGravity(Gravity.BOTTOM);
		progressDialog.setTitle("正在修改");
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);

		sendCodeButton
				.setOnClickListener(new PhoneCheckClickListener(
						PassActivity.this));

		cancelButton.setOnClickListener(new LoginClickListener(PassActivity.this));

		submitButton.setOnClickListener(new PassSubmitClickListener(PassActivity.this));
		phoneInput
				.setOnFocusChangeListener(new PassPhoneFocusListener(
						PassActivity.this));
		passwordInput
				.setOnFocusChangeListener(new PassPasswordFocusListener(
						PassActivity.this));
		codeInput
				.setOnFocusChangeListener(new PassCodeFocusListener(
						PassActivity.this));

	}

	/**
	 * Unlike resetPassword, this shows no progress dialog, so the screen stays usable while the
	 * code request is pending.
	 */
	public void sendCheckCode() {

		SendCodeRequest request = new SendCodeRequest(PassActivity.this,
				Request.Method.POST, "https://" + AppConfig.serverAddress + "/"
						+ AppConfig.appPath + "/SendCheckCode",
				new SmsCodeResponseListener(PassActivity.this),
				new SendCodeErrorListener(PassActivity.this));
		requestQueue.add(request);
	}

	public void resetPassword() {

		// The dialog is shown before the request is queued, and because it is not cancelable it
		// blocks input until it is dismissed.
		progressDialog.show();

		ResetPasswordRequest request = new ResetPasswordRequest(PassActivity.this,
				Request.Method.POST, "https://" + AppConfig.serverAddress + "/"
						+ AppConfig.appPath + "/ResetPassword",
				new ResetPasswordResponseListener(PassActivity.this),
				new ResetPasswordErrorListener(PassActivity.this));
		requestQueue.add(request);
	}

	@Override
	public void onBackPressed() {
		// Back starts a new LoginActivity and finishes this screen instead of relying on the back
		// stack.
		Intent intent = new Intent(PassActivity.this, LoginActivity.class);
		startActivity(intent);

		PassActivity.this.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pass);

		requestQueue =

		com.android.volley.toolbox.Volley.newRequestQueue(PassActivity.this);

		// The queue is created before initViews, so a request started from any listener always
		// finds it.
		initViews();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(PassActivity.this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(PassActivity.this);
	}

}
