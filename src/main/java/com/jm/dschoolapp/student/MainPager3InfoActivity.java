/*
 * Collects a review of a coach and posts it to the server. onCreate reads the user, coach id and
 * date from the intent, creates the Volley queue and wires the buttons. submitComment then shows a
 * modal spinner and queues a CommentRequest whose listeners receive the outcome.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jm.dschoolapp.LoginUser;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.config.AppConfig;

public class MainPager3InfoActivity extends Activity {
	public LoginUser user=null;
	com.android.volley.RequestQueue requestQueue;
	/**
	 * Scores are kept as strings, matching the String parameters that submitComment passes on to
	 * CommentRequest.
	 */
	String coachId,reviewDate,serviceScore,attitudeScore,skillScore,comment;
	View backButton,submitButton,cancelButton,imageButton;
	TextView contentText,authorText;
	RatingBar attitudeBar,skillBar;
	ProgressDialog progressDialog;
	int selectedIndex;
	
	public MainPager3InfoActivity(){
		user = null;
		coachId = "";
		reviewDate = "";
		serviceScore = "0";
		 attitudeScore = "1";
		 skillScore = "1";
		 comment = "";
	
	}
	/**
	 * 初始化所有视图
	 */
	public void initViews(){
		backButton = this.findViewById(R.id.back_button);
		contentText = (TextView) this.findViewById(R.id.review_content);
		authorText = (TextView)this.findViewById(R.id.result_value);
		submitButton = this.findViewById(R.id.submit_button);
		cancelButton = this.findViewById(R.id.cancel_button);
		
		attitudeBar = (RatingBar)this.findViewById(R.id.attitude_star);
		skillBar = (RatingBar)this.findViewById(R.id.importance_star);
		imageButton = this.findViewById(R.id.red_bag_button);
		

		// The back key cannot dismiss this spinner; submitComment shows it.
		progressDialog = new ProgressDialog(this);
		progressDialog.getWindow().setGravity(Gravity.BOTTOM);
		progressDialog.setTitle("正在回评");
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
	
		// Each listener receives this activity, which lets it reach the fields and submitComment.
		backButton.setOnClickListener(new CommentCloseListener(this));
		submitButton.setOnClickListener(new IncreaseTipListener(this));
		cancelButton.setOnClickListener(new DecreaseTipListener(this));
		imageButton.setOnClickListener(new SubmitCommentListener(this));
	}
	public void logMessage(String s){
		String msg = s;
		if(msg==null||msg.isEmpty()){
			msg = "error";
		}
		Log.v("!",msg);
	}
	/**
	 * 提交评价
	 */
	public void submitComment(String sid,String cid,String commentS,String service, String importance,String select,int pos){
		progressDialog.show();
		// Every argument goes to CommentRequest unchanged. The URL uses the static server address
		// and app path from config.AppConfig.
		CommentRequest cs = new CommentRequest(this,com.android.volley.Request.Method.POST,"https://"+AppConfig.serverAddress+"/"+AppConfig.appPath+"/Tucao",new CommentResponseListener(this),new CommentErrorListener(this),sid,cid,commentS,service,importance,select,pos);
		requestQueue.add(cs);
	}
	public void showToast(String s) {
		Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainpager_three_info);
		// Created before initViews so the queue exists whenever a listener reaches submitComment.
		requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
		Intent autoSignIn = this.getIntent();
		// The intent must carry extras; a null bundle makes the next line throw.
		Bundle extras = autoSignIn.getExtras();
		user = (LoginUser)extras.getSerializable("login");
		coachId = extras.getString("id");
		reviewDate = extras.getString("date");
		initViews();
		
	}
	@Override
	public void onPause() {
	    super.onPause();
	    com.umeng.analytics.MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
	    super.onResume();
	    com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
