/*
 * Turns the JSON reply of a student-info request into the owning activity's views. onResponse
 * passes the reply text to parseStudentInfo. When "success" is true, it loads the photo, fills the
 * name and mobile, maps five option fields to texts and hides a button according to the step. A
 * false flag or a parse failure shows a toast and writes a debug log instead.
 */
package com.jm.dschoolapp.teacher;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.config.AppConfig;

import org.json.JSONObject;

class StudentInfoResponseHandler implements com.android.volley.Response.Listener {
	final MainPager2InfoActivity activity;
	
	StudentInfoResponseHandler(MainPager2InfoActivity body){
		activity=body;
	}
	
	
	@Override
	public void onResponse(Object response) {
		// This cast sits outside the try block below, so it works only if the request delivers a
		// String body.
		parseStudentInfo((String) response);
	}
	
	 public void parseStudentInfo(String response) {
		 try {
		   JSONObject jo = new JSONObject(response);
		   boolean success = jo.getBoolean("success");
		   if (success) {
		    String name = jo.getString("name");
		    String sex = jo.getString("sex");
		    String mobile = jo.getString("mobile");
		    String step = jo.getString("step");
		    String aidItem = jo.getString("aidItem");
		    String photo = jo.getString("photo");
		    // The photo value is a path under the configured server and app path.
		    String url = "https://" + AppConfig.serverAddress + "/" + AppConfig.appPath +"/" + photo;
		    
		    DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.ic_launcher)
					.showImageOnFail(R.drawable.ic_error)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();
					
					ImageLoader.getInstance().displayImage(url, activity.avatarImage, options);
		    
		    activity.nameText.setText(name);
		    activity.idText.setText(mobile);
		    // The image changes only for a female student; otherwise the layout's image stays.
		    if(sex.equals("女")){
		     activity.qrImage.setImageResource(R.drawable.ic_female_256);
		    }
		    
		    // aidItem holds five comma-separated option values
		    String[] items = aidItem.split(",");
		    String item;
		    // Indexes 0 to 3 count as needed only when they equal "1". Split drops trailing empty
		    // fields, so "1,0,0,0," gives four items and items[4] throws, which the catch below
		    // turns into a system-error toast.
		    if(items[0].equals("1")){
		     item = "需要包接送";
		    }else{
		     item = "不需要";
		    }
		    
		    activity.detailText1.setText(item);
		    
		    String item2;
		    if(items[1].equals("1")){
		     item2 = "需要统一体检";
		    }else{
		     item2 = "不需要";
		    }
		    activity.detailText2.setText(item2);
		    
		    String item3;
		    if(items[2].equals("1")){
		     item3 = "需要代办暂住证";
		    }else{
		     item3 = "不需要";
		    }
		    activity.detailText3.setText(item3);
		    
		    String item4;
		    if(items[3].equals("1")){
		     item4 = "需要挂科险";
		    }else{
		     item4 = "不需要";
		    }
		    activity.detailText4.setText(item4);
		    
		    String item5;
		    // The fifth field is a day count: "0" means not needed, and any other value such as
		    // "3" is shown as "3天".
		    if(items[4].equals("0")){
		     item5 = "不需要";
		    }else{
		     item5 = items[4]+"天";
		    }
		    activity.detailText5.setText(item5);
		    
		    // Step "-9" hides the reject button and leaves the status text as it was. Steps 0 to 4
		    // and 9 hide the accept button and set a status text. Any other step changes neither.
		    if(step.equals("-9")){
		    	activity.rejectButton.setVisibility(View.GONE);
		    	
		    }else if(step.equals("0")){
		    	activity.acceptButton.setVisibility(View.GONE);
		    	activity.detailText6.setText("等待安排课程");
		   
		    }else if(step.equals("1")){
		    	activity.acceptButton.setVisibility(View.GONE);
		    	activity.detailText6.setText("正在学习科目一");
		    	
		    }else if(step.equals("2")){
		    	activity.acceptButton.setVisibility(View.GONE);
		    	activity.detailText6.setText("正在学习科目二");
		    	
		    }else if(step.equals("3")){
		    	activity.acceptButton.setVisibility(View.GONE);
		    	activity.detailText6.setText("正在学习科目三");
		    	
		    }else if(step.equals("4")){
		    	activity.acceptButton.setVisibility(View.GONE);
		    	activity.detailText6.setText("正在学习科目四");
		    	
		    }else if(step.equals("9")){
		    	activity.acceptButton.setVisibility(View.GONE);
		    	activity.detailText6.setText("学生已经毕业");
		    	
		    }
		    

		    // This is set only after every view is filled, so an earlier failure leaves remark
		    // unchanged.
		    activity.remark = mobile;
		   } else {
		    String info = "查询信息失败";
		    if (jo.has("msg")) {
		     info = jo.getString("msg");
		    }
		    activity.showToast(info);
		    activity.logDebug("info - false - " + response);
		   }
		  } catch (Exception e) {
		   e.printStackTrace();
		   activity.showToast("系统错误");
		   activity.logDebug("info - error - " + response);
		  }
		  
		 }
}
