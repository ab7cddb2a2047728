/*
 * Registration screen for phone number, password, real name, gender and referrer. initViews wires
 * a two-item gender spinner, a focus listener for each field, a submit button and a link back to
 * login. submitRegistration shows a blocking dialog and posts to TraineeReg, passing this activity
 * to the request and to both listeners. The Volley queue is created in onCreate before initViews,
 * and Back starts a fresh login screen and finishes this one.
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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.jm.dschoolapp.config.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class RegActivity extends Activity {

	View toLoginButton;

	EditText phoneInput;

	View submitButton;

	EditText passwordInput;

	Spinner genderSpinner;

	EditText referrerInput;

	EditText realNameInput;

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
		Toast.makeText(RegActivity.this, message, Toast.LENGTH_SHORT).show();
	}

	public void initViews() {

		// In this layout btn_get_code is the link to login, btn_to_reg is the submit button, and
		// txt_code holds the real name.
		toLoginButton = findViewById(R.id.btn_get_code);
		submitButton = findViewById(R.id.btn_to_reg);

		phoneInput = (EditText) findViewById(R.id.txt_mobile);
		passwordInput = (EditText) findViewById(R.id.txt_password);
		realNameInput = (EditText) findViewById(R.id.txt_code);
		genderSpinner = (Spinner) findViewById(R.id.spn_gender);
		referrerInput = (EditText) findViewById(R.id.txt_invite);

		progressDialog = new ProgressDialog(RegActivity.this);
		progressDialog.getWindow().setGravity(Gravity.BOTTOM);
		progressDialog.setTitle("正在注册");
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);

		// The spinner has only two items: male at position 0 and female at position 1.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				RegActivity.this, R.layout.spinner_dropdown_item,
				new String[] { "男性", "女性" });
		genderSpinner.setAdapter(adapter);

		toLoginButton.setOnClickListener(new LoginLinkClickListener(
				RegActivity.this));
		submitButton.setOnClickListener(new RegSubmitClickListener(
				RegActivity.this));
		phoneInput.setOnFocusChangeListener(new RegMobileFocusListener(
				RegActivity.this));
		passwordInput.setOnFocusChangeListener(new RegPasswordFocusListener(
				RegActivity.this));
		realNameInput.setOnFocusChangeListener(new RegNameFocusListener(
				RegActivity.this));
		genderSpinner.setOnFocusChangeListener(new RegGenderFocusListener(
				RegActivity.this));
		referrerInput.setOnFocusChangeListener(new RegInviteFocusListener(
				RegActivity.this));

	}

	public void submitRegistration() {
		// The dialog is shown before the request is queued, and because it is not cancelable it
		// blocks input until it is dismissed.
		progressDialog.show();

		RegRequest request = new RegRequest(RegActivity.this,
				Request.Method.POST, "https://" + AppConfig.serverAddress + "/"
						+ AppConfig.appPath + "/TraineeReg",
				new RegResponseListener(RegActivity.this),
				new RegErrorListener(RegActivity.this));
		requestQueue.add(request);
	}

	@Override
	public void onBackPressed() {
		// Back starts a new LoginActivity and finishes this screen rather than returning through
		// the back stack.
		Intent intent = new Intent(RegActivity.this, LoginActivity.class);
		startActivity(intent);

		RegActivity.this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reg);

		requestQueue =

		com.android.volley.toolbox.Volley.newRequestQueue(RegActivity.this);

		initViews();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(RegActivity.this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(RegActivity.this);
	}

}
