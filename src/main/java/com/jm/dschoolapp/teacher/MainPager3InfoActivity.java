/*
 * Trainee review screen that holds trainee info, four option buttons, two rating bars and a
 * comment field. onCreate creates the Volley queue and reads the login user and trainee id from
 * the extras. It then binds the views and listeners, and loads trainee info from TraineeFace
 * through ActivityInfoRequest. submitComment posts to Tucao and submitNextStep posts to NextStep;
 * each first shows a non-cancelable progress dialog. Every request and listener is given this
 * activity, so they can read its fields and act on it.
 */
package com.jm.dschoolapp.teacher;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jm.dschoolapp.LoginUser;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.config.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class MainPager3InfoActivity extends Activity {
	
	// Views
	View backButton;

	ImageView avatarImage;
	TextView nameText;
	TextView idText;
	TextView classText;
	ImageView photoImage;

	View optionOne;
	View optionTwo;
	View optionThree;
	View optionFour;
	TextView optionOneText;
	TextView optionTwoText;
	TextView optionThreeText;
	TextView optionFourText;
	TextView commentText;
	RatingBar ratingBar1 = null;
	RatingBar ratingBar2 = null;
	
	View sendButton;
	View nextButton;
	View doneButton;
	
	View ratingLayout;
	View commentLayout;
	
	ProgressDialog progressDialog;

	com.android.volley.RequestQueue requestQueue;
	
	// Parameters
	public LoginUser loginUser = null;
	String traineeId = "";
	/**
	 * The scores are kept as strings and start at "1" until changed.
	 */
	String scoreOne = "1";
	String scoreTwo = "1";
	String scoreThree = "1";
	String comment = "";
	
	/**
	 * Returns all four options to the unselected look, an orange border and #fa9638 text; it
	 * touches only these eight views.
	 */
	final void resetOptionStyle() {
		optionOne.setBackgroundResource(R.drawable.button_border_orange);
		optionTwo.setBackgroundResource(R.drawable.button_border_orange);
		optionThree.setBackgroundResource(R.drawable.button_border_orange);
		optionFour.setBackgroundResource(R.drawable.button_border_orange);
		optionOneText.setTextColor(Color.parseColor("#fa9638"));
		optionTwoText.setTextColor(Color.parseColor("#fa9638"));
		optionThreeText.setTextColor(Color.parseColor("#fa9638"));
		optionFourText.setTextColor(Color.parseColor("#fa9638"));
	}
	
	public void initViews() {

		backButton = findViewById(R.id.backButton);
		
		avatarImage = (ImageView) findViewById(R.id.avatarImage);
		nameText = (TextView) findViewById(R.id.nameText);
		idText = (TextView) findViewById(R.id.idText);
		classText = (TextView) findViewById(R.id.classText);
		photoImage = (ImageView) findViewById(R.id.photoImage);
		
		optionOne = findViewById(R.id.firstButton);
		optionTwo = findViewById(R.id.secondButton);
		optionThree = findViewById(R.id.thirdButton);
		optionFour = findViewById(R.id.optionFour);
		optionOneText = (TextView) findViewById(R.id.optionOneText);
		optionTwoText = (TextView) findViewById(R.id.optionTwoText);
		optionThreeText = (TextView) findViewById(R.id.optionThreeText);
		optionFourText = (TextView) findViewById(R.id.optionFourText);
		commentText = (TextView) findViewById(R.id.commentText);
		
		ratingBar1 = (RatingBar) findViewById(R.id.ratingBar1);
		ratingBar2 = (RatingBar) findViewById(R.id.ratingBar2);
		
		sendButton = findViewById(R.id.sendCommentButton);
		nextButton = findViewById(R.id.nextStepButton);
		doneButton = findViewById(R.id.doneButton);
		
		ratingLayout = findViewById(R.id.ratingLayout);
		commentLayout = findViewById(R.id.commentLayout);
		
		// Non-cancelable: the user cannot dismiss it, so it stays up until code cancels it.
		progressDialog = new ProgressDialog(this);
		progressDialog.getWindow().setGravity(Gravity.BOTTOM);
		progressDialog.setTitle("正在点评");
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);

		// Event Listener
		backButton.setOnClickListener(new BackClickListener(this));
		// TabOneClickListener must be set before the performClick call at the end of this method,
		// because that call only runs an already registered listener to select option one when the
		// screen opens.
		optionOne.setOnClickListener(new TabOneClickListener(this));
		optionTwo.setOnClickListener(new TabTwoClickListener(this));
		optionThree.setOnClickListener(new TabThreeClickListener(this));
		optionFour.setOnClickListener(new TabFourClickListener(this));
		sendButton.setOnClickListener(new SubmitCommentClickListener(this));
		nextButton.setOnClickListener(new NextStepClickListener(this));
		doneButton.setOnClickListener(new DoneClickListener(this));

		// Select Step One
		optionOne.performClick();
		
	}
	
	/**
	 * Logs at verbose level under the tag "!", with "error" in place of a null or empty message.
	 */
	public void logDebug(String deubgLog) {
		String str = deubgLog == null || deubgLog.isEmpty() ? "error" : deubgLog;
		Log.v("!", str);
	}
	
	/**
	 * Shows the dialog, then posts inviteId, overall, careful, right and detail to the Tucao path;
	 * CommentResponseListener and CommentErrorListener receive this activity to act on the reply.
	 */
	public void submitComment(String inviteId, String overall, String careful, String right, String detail) {
		progressDialog.show();
		CommentRequest task = new CommentRequest(
				this,
				com.android.volley.Request.Method.POST,
				"https://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/Tucao",
				new CommentResponseListener(this),
				new CommentErrorListener(this),
				inviteId, overall, careful, right, detail);
		requestQueue.add(task);
	}
	
	/**
	 * Unlike submitComment and submitNextStep, this does not show the progress dialog.
	 */
	public void loadTraineeFace() {
		ActivityInfoRequest task = new ActivityInfoRequest(
				this,
				com.android.volley.Request.Method.POST, 
				"https://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/TraineeFace",
				new ActivityInfoListener(this),
				new ActivityErrorListener(this));
		requestQueue.add(task);
	}

	public void showToast(String text) {
		Toast t = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		t.show();
	}
	
	/**
	 * Follows the same pattern as submitComment, but sends only uid, to the NextStep path.
	 */
	public void submitNextStep(String uid) {
		this.progressDialog.show();
		NextStepRequest task = new NextStepRequest(
				this,
				com.android.volley.Request.Method.POST, 
				"https://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/NextStep",
				new NextStepResponseListener(this),
				new NextStepErrorListener(this),
				uid);
		requestQueue.add(task);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_pager3_info);
		
		//初始化网络请求队列
		requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
		
		// Requires extras that hold a LoginUser under "login"; if "id" is absent, getString
		// returns null and traineeId becomes null.
		Bundle bundle = getIntent().getExtras();
		loginUser = (LoginUser)bundle.getSerializable("login");
		traineeId = bundle.getString("id");
		
		initViews();
		// The queue created above must exist before this call adds the first request.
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
