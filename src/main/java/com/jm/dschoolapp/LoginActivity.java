/*
 * On the first window focus, the login screen tries to skip itself: it reads a saved login from
 * the local login_info table and opens the student or teacher main screen. Otherwise the user
 * enters a phone number and password, and login() posts them to the server. Views and listeners
 * are set up in onCreate after this activity's own Volley queue exists, since the listeners call
 * back into its fields and methods. Back must be pressed twice within two seconds to leave, and
 * analytics sessions follow onResume and onPause.
 */
package com.jm.dschoolapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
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
import com.jm.dschoolapp.student.MainActivity;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends Activity {

	/**
	 * This is the window, 2 * 1000 ms, in which a second Back press counts as exit.
	 */
	long backPressIntervalMillis = 2 * 1000;

	/**
	 * Stays true until the first window focus change, so auto-login runs once per activity
	 * instance even though focus changes many times.
	 */
	boolean autoLoginPending = true;

	long lastBackPressMillis = 0;

	EditText passwordInput;

	EditText phoneInput;

	View registerButton;

	View forgotPasswordButton;

	View loginButton;

	ProgressDialog progressDialog;

	RequestQueue requestQueue;

	public SQLiteDatabase getDatabase() {
		MyApp app = (MyApp) getApplicationContext();
		return app.getDatabase();
	}

	/**
	 * Null or empty messages become "error" so that every call logs something, always at verbose
	 * level under the tag "!".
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
		Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
	}

	public void initViews() {
		registerButton = findViewById(R.id.btn_to_reg);
		forgotPasswordButton = findViewById(R.id.btn_to_pass);

		loginButton = findViewById(R.id.btn_login);
		phoneInput = (EditText) findViewById(R.id.txt_mobile);
		passwordInput = (EditText) findViewById(R.id.txt_password);

		// The dialog is not cancelable, so once shown it stays up until code dismisses it, and
		// Back cannot close it.
		progressDialog = new ProgressDialog(LoginActivity.this);
		progressDialog.getWindow().setGravity(Gravity.BOTTOM);
		progressDialog.setTitle("正在登录");
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);

		registerButton.setOnClickListener(new LoginToRegClickListener(LoginActivity.this));
		
		forgotPasswordButton.setOnClickListener(
				new LoginToPassClickListener(LoginActivity.this));

		loginButton.setOnClickListener(new LoginSubmitClickListener(LoginActivity.this));
		phoneInput.setOnFocusChangeListener(new LoginMobileFocusListener(LoginActivity.this));

		passwordInput.setOnFocusChangeListener(new LoginPasswordFocusListener(LoginActivity.this));
	}

	public void tryAutoLogin() {

		LoginUser user = loadLoginInfo();

		// Only a stored state of 1 triggers navigation. When login_info is empty the user keeps
		// its constructor values, so the outcome then depends on LoginUser's default state.
		if (user.getState() == 1) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("login", user);

			// An isStu of 1 opens the student screen and any other value opens the teacher screen.
			// The saved user goes along under the key "login", and this screen finishes so that
			// Back does not return to it.
			if (user.getIsStu() == 1) {
				Intent intent = new Intent(LoginActivity.this, MainActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);

				LoginActivity.this.finish();

			} else {
				Intent intent = new Intent(LoginActivity.this,
						com.jm.dschoolapp.teacher.MainActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);

				LoginActivity.this.finish();
			}
		}

	}

	public LoginUser loadLoginInfo() {
		LoginUser user = new LoginUser();

		SQLiteDatabase database = getDatabase();
		// Only the first row is used, and its columns are read by position 0 to 6 as id, mobile,
		// password, true name, sex, state and isStu, so the table's column order must match.
		Cursor cursor = database.rawQuery("select * from login_info", null);

		if (cursor.getCount() > 0) {
			cursor.moveToFirst();

			user.setId(cursor.getLong(0));
			user.setMobile(cursor.getString(1));
			user.setPassword(cursor.getString(2));
			user.setTrueName(cursor.getString(3));
			user.setSex(cursor.getString(4));
			user.setState(cursor.getInt(5));
			user.setIsStu(cursor.getInt(6));
		}

		cursor.close();
		return user;
	}

	public void login() {
		progressDialog.show();

		LoginRequest request = new LoginRequest(LoginActivity.this,
				Request.Method.POST, "https://" + AppConfig.serverAddress + "/"
						+ AppConfig.appPath + "/Login",
				new LoginResponseListener(LoginActivity.this),
				new LoginErrorListener(LoginActivity.this));
		requestQueue.add(request);
	}

	@Override
	public void onBackPressed() {
		long current_time = System.currentTimeMillis();

		// lastBackPressMillis starts at 0, so the first press always shows the hint. Example: a
		// press at 10000 ms stores that time, and a second press at 11500 ms is 1500 ms later,
		// under 2000, so the screen finishes. A press after 2000 ms or more only restarts the
		// window.
		if (current_time - lastBackPressMillis >= backPressIntervalMillis) {
			lastBackPressMillis = current_time;
			Toast.makeText(LoginActivity.this,
					"再按一次退出", Toast.LENGTH_SHORT)
					.show();
		} else {
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		com.umeng.update.UmengUpdateAgent.update(LoginActivity.this);

		requestQueue =

		com.android.volley.toolbox.Volley.newRequestQueue(LoginActivity.this);

		initViews();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(LoginActivity.this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(LoginActivity.this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// The flag is cleared before tryAutoLogin runs, so the method is never entered twice, even
		// if it opens another screen.
		if (autoLoginPending) {
			autoLoginPending = false;
			tryAutoLogin();
		}
		super.onWindowFocusChanged(hasFocus);
	}
}
