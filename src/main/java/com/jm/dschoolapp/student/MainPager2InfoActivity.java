/*
 * Shows one coach's details and lets the student reserve that coach. onCreate reads the login
 * user, coach id and star value from the intent, binds the views and listeners, and enables the
 * web view. It then posts a CoachInfo request whose listeners fill the screen. A result from the
 * price screen under request code 2100 stores the chosen aid item and price on user and reloads
 * the info. submitReservation posts a Reservation request behind a modal spinner, and both
 * requests share the one Volley queue made in onCreate.
 */
package com.jm.dschoolapp.student;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jm.dschoolapp.AppConfig;
import com.jm.dschoolapp.LoginUser;
import com.jm.dschoolapp.MyApp;
import com.jm.dschoolapp.R;

public class MainPager2InfoActivity extends Activity {
	/**
	 * Logged-in user taken from the "login" extra; onActivityResult writes the selected aid item
	 * and price into it.
	 */
	public LoginUser user=null; 
	com.android.volley.RequestQueue requestQueue;
	String coachId,coachPhone,schoolId;
	int star;
	View backButton,priceButton,reserveButton,callCoachButton,callSupportButton;
	ImageView avatar;
	TextView nameText,schoolText,traineeCountText,distanceText,yearsText,enrolledText,priceText,phoneText,introText;
	WebView webView;
	ProgressDialog progressDialog;
	
	public MainPager2InfoActivity(){
		user=null;
		coachId="";
		coachPhone="";
		schoolId="";
		star=0;
	}
	public AppConfig getAppState(){
		return ((MyApp) getApplicationContext()).getAppConfig();
	}
	/**
	 * Logs at verbose level under the tag "!", substituting "error" when the message is null or
	 * empty.
	 */
	public void logMessage(String s){
		String msg = s;
		if(msg==null||msg.isEmpty()){
			msg = "error";
		}
		Log.v("!",msg);
	}
	/**
	 * 初始化所有视图
	 */
	public void initViews(){
		// Each field takes the widget whose ID is on its line, and several IDs are named after
		// other fields. The ID, not the field name, decides which widget a field holds.
		backButton = this.findViewById(R.id.back_button);
		avatar = (ImageView) this.findViewById(R.id.face_image);
		nameText = (TextView) this.findViewById(R.id.name_text);
		schoolText = (TextView) this.findViewById(R.id.coach_phone);
		traineeCountText = (TextView) this.findViewById(R.id.coach_grade);
		distanceText = (TextView) this.findViewById(R.id.coach_teacher_name);
		yearsText = (TextView) this.findViewById(R.id.coach_course_name);
		enrolledText = (TextView) this.findViewById(R.id.coach_coat_price);
		priceText = (TextView) this.findViewById(R.id.coach_course_time);
		priceButton = this.findViewById(R.id.coach_phone_call);
		phoneText = (TextView) this.findViewById(R.id.coach_rating);
		introText = (TextView) this.findViewById(R.id.coach_gender);
		webView = (WebView) this.findViewById(R.id.coach_web);
		reserveButton = this.findViewById(R.id.contact_button);
		callCoachButton = this.findViewById(R.id.pay_button);
		callSupportButton = this.findViewById(R.id.share_button);

		// Modal spinner pinned to the bottom of the window. setCancelable(false) stops the back
		// key from dismissing it, so it stays until code hides it.
		progressDialog = new ProgressDialog(this);
		progressDialog.getWindow().setGravity(Gravity.BOTTOM);
		progressDialog.setTitle("正在报名");
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		
		backButton.setOnClickListener(new InfoCloseListener(this));
		reserveButton.setOnClickListener(new SignUpClickListener(this));
		callCoachButton.setOnClickListener(new PhoneCallListener(this));
		callSupportButton.setOnClickListener(new SupportCallListener(this));
		priceButton.setOnClickListener(new OpenPriceListener(this));
	}
	public void showToast(String s) {
		Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
	}
	/**
	 * 初始化网页视图
	 */
	@SuppressLint("SetJavaScriptEnabled") public void initWebView(){
		
		// Needs initViews to have run first, because webView is assigned there; onCreate keeps
		// that order.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.setWebChromeClient(new WebChromeClient());
	}
	public void callPhone(String phoneNum) {   
		// ACTION_CALL dials the tel: URI at once instead of opening the dialer, and it needs the
		// CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));   
		startActivity(intent);
	}
	/**
	 * 获取教练详细信息
	 */
	public void loadCoachInfo(){
		// The URL is built from the static serverAddress and appPath of
		// com.jm.dschoolapp.config.AppConfig, a different class from the AppConfig that
		// getAppState returns. Volley hands the outcome to the two listeners on the main thread.
		InfoRequest ir = new InfoRequest(this,com.android.volley.Request.Method.POST,"https://"+com.jm.dschoolapp.config.AppConfig.serverAddress+"/"+com.jm.dschoolapp.config.AppConfig.appPath+"/CoachInfo",new InfoResponseListener(this),new InfoErrorListener(this));
		requestQueue.add(ir);
	}
	public void submitReservation(String id){
		// Shown before the request is queued so the screen is blocked while it runs.
		progressDialog.show();
		SignUpRequest srs = new SignUpRequest(this,com.android.volley.Request.Method.POST,"https://"+com.jm.dschoolapp.config.AppConfig.serverAddress+"/"+com.jm.dschoolapp.config.AppConfig.appPath+"/Reservation",new SignUpResponseListener(this),new SignUpErrorListener(this),id);
		requestQueue.add(srs);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// 2100 is the result code of the price screen. A canceled or empty result leaves user
		// unchanged, and a missing aidPrice extra reads as 0.
		case 2100: {
			if (resultCode == RESULT_OK && data!=null) {
				String aidItem = data.getStringExtra("aidItem");
				int aidPrice = data.getIntExtra("aidPrice", 0);
				user.setAidItem(aidItem);
				user.setAidPrice(aidPrice);
				this.loadCoachInfo();
			}
			break;
		}
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainpager_two_info);
		// The queue must exist before loadCoachInfo, at the end of onCreate, adds to it.
		requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
		Intent autoSignIn = this.getIntent();
		Bundle extras = autoSignIn.getExtras();
		user = (LoginUser)extras.getSerializable("login");
		coachId = extras.getString("id");
		// star arrives as a string, so a missing or non-numeric value makes parseInt throw
		// NumberFormatException.
		star = Integer.parseInt(extras.getString("star"));
		initViews();
		initWebView();
		loadCoachInfo();
	}
	@Override
	public void onPause() {
	    super.onPause();
	    // Umeng analytics session tracking, paired with the call in onResume.
	    com.umeng.analytics.MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
	    super.onResume();
	    com.umeng.analytics.MobclickAgent.onResume(this);
	}
	@Override
	public void onStop(){
		super.onStop();
		webView.loadUrl("");
	}
}
