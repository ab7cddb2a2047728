/*
 * Profile editing screen for changing the avatar, nickname and password. Sub-screens report back
 * through onActivityResult. A picked image (5100) goes to the system crop activity, and the
 * cropped bitmap (5101) is written to external storage and uploaded as a multipart post. A new
 * name (5200) goes to updateName, and a password pair (5300) is checked against the stored
 * password before updatePassword runs. Name and password changes use the Volley queue made in
 * onCreate, the upload uses its own AsyncHttpClient, and finish always returns RESULT_OK with
 * user's password.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class MainPager4InfoActivity extends Activity {
	public LoginUser user=null;
	com.android.volley.RequestQueue requestQueue;
	View backButton,changePhotoButton,changeNameButton,changePasswordButton;
	String nickname;
	TextView nameText;
	ImageView avatar;
	/**
	 * Set from the intent in onCreate before initViews reads it, together with nickname.
	 */
	private String faceUrl="";
	ProgressDialog progressDialog;

	public MainPager4InfoActivity(){
		user = null;
		faceUrl = "";
		nickname = "";
	}
	public SQLiteDatabase getDatabase(){
		return ((MyApp) getApplicationContext()).getDatabase();
	}
	public void logMessage(String s){
		String msg = s;
		if(msg==null||msg.isEmpty()){
			msg = "error";
		}
		Log.v("!",msg);
	}
	public boolean saveBitmap (String path, Bitmap bmp) {
		// Returns false on any exception, including a null bitmap, so the caller can tell a failed
		// write. The stream is closed in finally even when compress throws.
		boolean ret = true;
		try {
			File file = new File(path);
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			try {
				// JPEG at quality 100, the highest setting.
				bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * 初始化所有视图
	 */
	public void initViews(){
		backButton = this.findViewById(R.id.back_button);
		this.avatar = (ImageView) this.findViewById(R.id.face_image);
		this.nameText = (TextView) this.findViewById(R.id.name_text);
		changePhotoButton = this.findViewById(R.id.contact_button);
		changeNameButton = this.findViewById(R.id.pay_button);
		changePasswordButton = this.findViewById(R.id.share_button);
		
		
		progressDialog = new ProgressDialog(this);
		progressDialog.getWindow().setGravity(Gravity.BOTTOM);
		progressDialog.setTitle("正在修改");
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		
		// Shows a placeholder while loading and the default avatar on failure. The image is cached
		// in memory and on disk and decoded as RGB_565, two bytes per pixel.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.avatar_loading).showImageOnFail(R.drawable.avatar_default).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		//图片加载
		ImageLoader.getInstance().displayImage(faceUrl,this.avatar,options);
		this.nameText.setText(nickname);

		backButton.setOnClickListener(new CloseEditListener(this));
		changePhotoButton.setOnClickListener(new ChangePhotoClickListener(this));
		changeNameButton.setOnClickListener(new OpenChangeNameListener(this));
		changePasswordButton.setOnClickListener(new OpenChangePassListener(this));
	}
	public void showToast(String s) {
		Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
	}
	public void uploadPhoto(String name){
		// The file is looked up by name in the root of external storage, where onActivityResult
		// saved it.
		String baseSDPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		String simpleSDPath = baseSDPath +"/"+name;
		File avatar = new File(simpleSDPath);


    	com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
    	com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
    	
		// The credentials travel in the same form as the image. If the file is missing, the
		// exception is only printed and the post is sent without img.
		params.put("mobile", user.getMobile());
		params.put("password", user.getPassword());
		try {
			params.put("img", avatar);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		String postUrl = "https://"+AppConfig.serverAddress+"/"+AppConfig.appPath+"/ChangePhoto";
		client.post(postUrl,params,new PhotoUploadHandler(this));
	}
	private void startCrop(Uri uri,int size){ 
		// Asks the system crop activity for a square image of size by size pixels. The image comes
		// back inline as "data" under request code 5101.
		Intent crop = new Intent("com.android.camera.action.CROP"); 
		crop.setDataAndType(uri, "image/*"); // uri为已选择的图片
		crop.putExtra("crop", "true"); 
		crop.putExtra("aspectX", 1); 
		crop.putExtra("aspectY", 1); 
		crop.putExtra("outputX", size); 
		crop.putExtra("outputY", size); 
		crop.putExtra("return-data", true); 
		startActivityForResult(crop , 5101); 
	} 
	public void updateName(String conten){
		progressDialog.show();
		// Both update requests post to ChangeInfoT, and the response listener is also handed the
		// new value.
		NameUpdateRequest rs = new NameUpdateRequest(this,com.android.volley.Request.Method.POST,"https://"+AppConfig.serverAddress+"/"+AppConfig.appPath+"/ChangeInfoT",new NameUpdateResponseListener(this,conten),new UpdateErrorListener(this),conten);
		requestQueue.add(rs);
	}
	public void updatePassword(String conten){
		progressDialog.show();
		PasswordUpdateRequest pr = new PasswordUpdateRequest(this,com.android.volley.Request.Method.POST,"https://"+AppConfig.serverAddress+"/"+AppConfig.appPath+"/ChangeInfoT",new PasswordUpdateResponseListener(this,conten),new PasswordUpdateErrorListener(this),conten);
		requestQueue.add(pr);
	}
	@Override
	public void finish() {
		// Runs on every exit, including the back key. It returns RESULT_OK with the password held
		// in user, even when nothing was changed.
		Intent intent = new Intent(this,PersonalInfoFragment.class);
		intent.putExtra("password",user.getPassword() );
		this.setResult(RESULT_OK, intent);
		super.finish();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 5100: {
			if (resultCode == RESULT_OK && data!=null) {
				Uri uri = data.getData();
				startCrop(uri,200);//裁剪
			}
			break;
		}
		case 5101: {
			// Goes ahead whenever data and its extras are present. If "data" holds no bitmap,
			// saveBitmap returns false and the storage toast is shown.
			if(data!=null){
				Bundle extras = data.getExtras(); 
				//获取裁剪后的图片
				if (extras != null) { 
					Bitmap head = extras.getParcelable("data");     
					String baseSDPath = Environment.getExternalStorageDirectory().getAbsolutePath();
					if (!saveBitmap(baseSDPath + "/tempFace.jpg", head)) {
						showToast("需要安装SD卡");
					} else{
						uploadPhoto("tempFace.jpg");
					}
				} 
			}
			break;
		}
		case 5200: {
			if (resultCode == RESULT_OK && data!=null) {
				String conten = data.getStringExtra("name");
				this.updateName(conten);
			}
			break;
		}
		case 5300: {
			if (resultCode == RESULT_OK && data!=null) {
				String oPass = data.getStringExtra("oPass");
				String nPass = data.getStringExtra("nPass");

				// The old password is compared locally with user's password, and only a match
				// sends nPass.
				if(oPass.equals(user.getPassword())){
					this.updatePassword(nPass);
				}else{
					this.showToast("旧密码不正确");
				}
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
		setContentView(R.layout.activity_mainpager_four_info);
		// Created before any result can lead to updateName or updatePassword.
		requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
		Intent autoSignIn = this.getIntent();
		Bundle extras = autoSignIn.getExtras();
		user = (LoginUser)extras.getSerializable("login");
		faceUrl = extras.getString("faceUrl");
		nickname = extras.getString("nameS");
		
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
