/*
 * Trainee detail screen, opened with the login user and a trainee id in its extras. onCreate
 * builds a Volley queue, binds the views, then posts a TraineeFace request whose reply goes to
 * StudentInfoResponseHandler and StudentInfoErrorHandler. acceptInvite shows a non-cancelable
 * progress dialog and posts to InvitesEntries. AcceptResponseListener or AcceptErrorListener then
 * close the dialog and report the outcome, and the screen finishes on success.
 */
package com.jm.dschoolapp.teacher;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jm.dschoolapp.LoginUser;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.config.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class MainPager2InfoActivity extends Activity {
	
	// Views
	View backButton;

	ImageView avatarImage;
	TextView nameText;
	TextView idText;
	
	ImageView qrImage;
	TextView detailText1;
	TextView detailText2;
	TextView detailText3;
	TextView detailText4;
	TextView detailText5;
	TextView detailText6;
	
	View acceptButton;
	View callButton;
	View rejectButton;
	
	/**
	 * Non-cancelable, so during an accept request it stays up until one of the accept listeners
	 * cancels it.
	 */
	ProgressDialog progressDialog;

	
	/**
	 * Created in onCreate before any request is added; loadTraineeFace and acceptInvite add to it
	 * without checking for null.
	 */
	com.android.volley.RequestQueue requestQueue;
	
	public LoginUser loginUser = null;
	
	/**
	 * Filled from the "id" extra; TraineeFaceRequest sends it as the "uid" form field.
	 */
	String traineeId = "";
	String remark = "";
	
	public void initViews() {

		backButton = findViewById(R.id.backButton);
		
		avatarImage = (ImageView) findViewById(R.id.avatarImage);
		nameText = (TextView) findViewById(R.id.nameText);
		idText = (TextView) findViewById(R.id.idText);
		
		qrImage = (ImageView) findViewById(R.id.qrImage);
		detailText1 = (TextView) findViewById(R.id.detailText1);
		detailText2 = (TextView) findViewById(R.id.detailText2);
		detailText3 = (TextView) findViewById(R.id.detailText3);
		detailText4 = (TextView) findViewById(R.id.detailText4);
		detailText5 = (TextView) findViewById(R.id.detailText5);
		detailText6 = (TextView) findViewById(R.id.detailText6);
		
		acceptButton = findViewById(R.id.firstButton);
		callButton = findViewById(R.id.secondButton);
		rejectButton = findViewById(R.id.thirdButton);
		
		progressDialog = new ProgressDialog(this);
		progressDialog.getWindow().setGravity(Gravity.BOTTOM);
		progressDialog.setTitle("正在接受");
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		
		// Event Listener
		backButton.setOnClickListener(new CloseClickListener(this));
		acceptButton.setOnClickListener(new UidClickListener(this));
		callButton.setOnClickListener(new CallClickListener(this));
		
	}
	
	/**
	 * Logs at verbose level under the tag "!", and substitutes "error" when the message is null or
	 * empty.
	 */
	public void logDebug(String deubgLog) {
		String str = deubgLog == null || deubgLog.isEmpty() ? "error" : deubgLog;
		Log.v("!", str);
	}
	
	// 调用系统拨号
	public void callPhone(String phoneNumber) {
		// ACTION_CALL places the call at once instead of opening the dialer, and it needs the
		// CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ phoneNumber)); 
		startActivity(intent);
	}
	
	public void loadTraineeFace() {
		TraineeFaceRequest task = new TraineeFaceRequest(
				this,
				com.android.volley.Request.Method.POST, 
				"https://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/TraineeFace",
				new StudentInfoResponseHandler(this),
				new StudentInfoErrorHandler(this));
		requestQueue.add(task);
	}

	public void showToast(String text) {
		Toast t = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		t.show();
	}
	
	public void acceptInvite(String id) {
		
		// Shown before the request is queued, so it is already up when either accept listener
		// checks isShowing and cancels it.
		progressDialog.show();
		
		AcceptRequest task = new AcceptRequest(
						this,
						com.android.volley.Request.Method.POST, 
						"https://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/InvitesEntries",
						new AcceptResponseListener(this),
						new AcceptErrorListener(this));
		requestQueue.add(task);
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_pager2_info);

		//初始化网络请求队列
		requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);

		Bundle bundle = getIntent().getExtras();
		loginUser = (LoginUser)bundle.getSerializable("login");
		traineeId = bundle.getString("id");
		
		initViews();
		loadTraineeFace();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
}
