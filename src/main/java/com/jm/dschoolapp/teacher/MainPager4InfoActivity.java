/*
 * Account screen that shows the user's avatar and name, with rows for changing avatar, name and
 * password. onCreate reads the login user, avatar URL and display name from the extras before
 * initViews paints them. A password change comes back from ChangePassDialog through
 * onActivityResult. There the typed old password is checked against the stored one before
 * changePassword posts to ModifyPassword. Every exit goes through finish, which returns the user's
 * current password to the caller.
 */
package com.jm.dschoolapp.teacher;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jm.dschoolapp.LoginUser;
import com.jm.dschoolapp.MyApp;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.config.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class MainPager4InfoActivity extends Activity {

	// Views
	View backButton;

	ImageView avatarImage;
	TextView nameText;
	
	View changeAvatarRow;
	View editNameRow;
	View changePasswordRow;
	
	ProgressDialog progressDialog;
	
	com.android.volley.RequestQueue requestQueue;
	
	public LoginUser loginUser = null;
	
	/**
	 * Both start empty and are replaced from the "faceUrl" and "nameS" extras in onCreate;
	 * getString yields null when an extra is missing.
	 */
	private String faceUrl = "";
	
	private String displayName = "";
	
	/**
	 * Delegates to the database held by the application object.
	 */
	public SQLiteDatabase getDatabase() {
		return ((MyApp)getApplicationContext()).getDatabase();
	}
	
	public void logDebug(String deubgLog) {
		String str = deubgLog == null || deubgLog.isEmpty() ? "error" : deubgLog;
		Log.v("!", str);
	}

	public void initViews() {

		backButton = findViewById(R.id.backButton);

		avatarImage = (ImageView) findViewById(R.id.avatarImage);
		nameText = (TextView) findViewById(R.id.nameText);
		
		changeAvatarRow = findViewById(R.id.firstButton);
		editNameRow = findViewById(R.id.secondButton);
		changePasswordRow = findViewById(R.id.thirdButton);
		
		progressDialog = new ProgressDialog(this);
		progressDialog.getWindow().setGravity(Gravity.BOTTOM);
		progressDialog.setTitle("正在修改");
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		
		// RGB_565 stores 2 bytes per pixel instead of 4, which halves bitmap memory. Images are
		// cached in memory and on disk, and placeholder images show while loading and on failure.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_loading_image)
		.showImageOnFail(R.drawable.default_empty_image)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		// ImageLoader must already be initialised with a configuration, otherwise displayImage
		// throws.
		ImageLoader.getInstance().displayImage(faceUrl, avatarImage, options);
		nameText.setText(displayName);

		// Event Listener
		backButton.setOnClickListener(new CloseInfoClickListener(this));
		changeAvatarRow.setOnClickListener(new IdleInfoClickListener(this));
		editNameRow.setOnClickListener(new PlaceholderInfoClickListener(this));
		changePasswordRow.setOnClickListener(new OpenChangePasswordClickListener(this));

	}
	
	public void showToast(String text) {
		Toast t = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		t.show();
	}
	
	/**
	 * The new password goes both into the request body and to ChangePasswordResponseListener, so
	 * the reply handler has the exact value that was sent.
	 */
	public void changePassword(String password) {
		progressDialog.show();
		ChangePasswordRequest task = new ChangePasswordRequest(
				this,
				com.android.volley.Request.Method.POST,
				"https://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/ModifyPassword",
				new ChangePasswordResponseListener(this, password),
				new ChangePasswordErrorListener(this),
				password);
		requestQueue.add(task);
	}

	/**
	 * Every exit, including the default back press, goes through here. It hands back RESULT_OK
	 * with loginUser's password as it stands at that moment, under "password".
	 */
	@Override
	public void finish() {
		Intent intent = new Intent(this, CoachInfoFragment.class);
		intent.putExtra("password", loginUser.getPassword());
		setResult(RESULT_OK, intent);
		super.finish();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	    // Only request code 5300 is handled, and other results are ignored. The typed old password
	    // must equal loginUser's stored one before the new one is sent; otherwise a toast reports
	    // the mismatch and nothing is posted.
	    switch (requestCode) {
	    	case 5300:
	    		if (resultCode == RESULT_OK && data != null) { 
	    			String oPass = data.getStringExtra("oPass");
	    			String nPass = data.getStringExtra("nPass");
	    			if (oPass.equals(loginUser.getPassword())) {
	    				changePassword(nPass);
	    			} else {
	    				showToast("旧密码不正确");
	    			}
	    		}
	    		break;
	    }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_pager4_info);

		// 初始化网络请求队列
		requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
		
		Bundle bundle = getIntent().getExtras();
		loginUser = (LoginUser)bundle.getSerializable("login");
		faceUrl = bundle.getString("faceUrl");
		displayName = bundle.getString("nameS");

		initViews();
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
