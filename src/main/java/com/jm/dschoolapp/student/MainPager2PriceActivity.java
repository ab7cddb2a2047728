/*
 * Lets the student build an add-on package for a coach and see its running price. onCreate reads
 * the user, star level and school from the intent and binds views and listeners. It then restores
 * earlier choices from the user's aid item string. restoreSelection and the option and day
 * listeners change checkbox states and days, and updateTotal recomputes the total from prices held
 * in the application's AppConfig. initViews fills the price labels once from the same config.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jm.dschoolapp.AppConfig;
import com.jm.dschoolapp.LoginUser;
import com.jm.dschoolapp.MyApp;
import com.jm.dschoolapp.R;

public class MainPager2PriceActivity extends Activity {
	public LoginUser user=null;
	View backButton,increaseButton,decreaseButton,confirmButton;
	TextView daysText,levelText,levelPriceText,totalPriceText;
	CheckBox option1CheckBox,option2CheckBox,option3CheckBox,option4CheckBox;
	/**
	 * Star level 0 to 5 chooses which star price updateTotal adds and which label restoreSelection
	 * shows. Any other value adds nothing and leaves the labels unchanged.
	 */
	int starLevel;
	String school;
	/**
	 * Practice day count, which updateTotal multiplies by the per-day price.
	 */
	int days;
	private ProgressDialog progressDialog;
	public MainPager2PriceActivity(){
		user = null;
		starLevel = 0;
		school = "0";
		days = 0;
	}
	/**
	 * The application object must be MyApp, or this cast throws ClassCastException.
	 */
	public AppConfig getAppState(){
		return ((MyApp) getApplicationContext()).getAppConfig();
	}
	final void updateTotal(){
		// Adds up the base fee, each checked option, days times the day price, and the star price.
		// Example: base 3000, only option 1 checked at 100, 2 days at 150 and star 3 at 500 gives
		// 3000+100+300+500 = 3900.
		int total = getAppState().getBaseFeeTotal();
		if(option1CheckBox.isChecked()){
			total += getAppState().getPickupPrice();
		}
		if(option2CheckBox.isChecked()){
			total += getAppState().getMedicalExamPrice();
		}
		if(option3CheckBox.isChecked()){
			total += getAppState().getResidencePermitPrice();
		}
		if(option4CheckBox.isChecked()){
			total += getAppState().getFailInsurancePrice();
		}
		total += days * getAppState().getPracticeDayPrice();
		if(starLevel==5){
			total += getAppState().getStar5Price(); 
		}else if(starLevel==4){
			total += getAppState().getStar4Price(); 
		}else if(starLevel==3){
			total += getAppState().getStar3Price(); 
		}else if(starLevel==2){
			total += getAppState().getStar2Price();
		}else if(starLevel==1){
			total += getAppState().getStar1Price(); 
		}else if(starLevel==0){
			total += getAppState().getStar0Price(); 
		}
		this.totalPriceText.setText(String.valueOf(total));
	}
	public void restoreSelection(String from){
		// Needs exactly seven comma-separated fields; any other count leaves the views at their
		// defaults and skips updateTotal. String.split drops trailing empty fields, so
		// "1,0,0,1,3,," has only five. Fields 0 to 3 are option flags, field 4 is the day count,
		// and fields 5 and 6 are not read. Example: "1,0,0,1,3,a,b" checks options 1 and 4 and
		// sets days to 3.
		String[] arr = from.split(",");
		if(arr.length==7){
			// A non-numeric value in fields 0 to 4 throws NumberFormatException.
			int one = Integer.parseInt(arr[0]);
			int two = Integer.parseInt(arr[1]);
			int three = Integer.parseInt(arr[2]);
			int four = Integer.parseInt(arr[3]);
			int count = Integer.parseInt(arr[4]);
			// The level shown comes from starLevel, set in onCreate, not from the string.
			int level = starLevel;
	
			// Only the value 1 checks a box and any other number unchecks it. setChecked fires the
			// listeners set in initViews whenever the state changes.
			if(one==1){
				option1CheckBox.setChecked(true);
			}else{
				option1CheckBox.setChecked(false);
			}
			if(two==1){
				option2CheckBox.setChecked(true);
			}else{
				option2CheckBox.setChecked(false);
			}
			if(three==1){
				option3CheckBox.setChecked(true);
			}else{
				option3CheckBox.setChecked(false);
			}
			if(four==1){
				option4CheckBox.setChecked(true);
			}else{
				option4CheckBox.setChecked(false);
			}
			days = count;
			daysText.setText(String.valueOf(count));
			if(level==0){
				levelText.setText("普  通  级");
				levelPriceText.setText("￥"+getAppState().getStar0Price());
			}else if(level==1){
				levelText.setText("一  星  级");
				levelPriceText.setText("￥"+getAppState().getStar1Price());
			}else if(level==2){
				levelText.setText("二  星  级");
				levelPriceText.setText("￥"+getAppState().getStar2Price());
			}else if(level==3){
				levelText.setText("三  星  级");
				levelPriceText.setText("￥"+getAppState().getStar3Price());
			}else if(level==4){
				levelText.setText("四  星  级");
				levelPriceText.setText("￥"+getAppState().getStar4Price());
			}else if(level==5){
				levelText.setText("五  星  级");
				levelPriceText.setText("￥"+getAppState().getStar5Price());
			}
	
			// Runs last so the total reflects all restored options, days and level.
			updateTotal();
		}
	}
	public void initViews(){
		backButton = this.findViewById(R.id.back_button);
		increaseButton = this.findViewById(R.id.contact_button);
		decreaseButton = this.findViewById(R.id.pay_button);
		confirmButton = this.findViewById(R.id.share_button);
		
		daysText = (TextView) this.findViewById(R.id.days_text);
		option1CheckBox = (CheckBox) this.findViewById(R.id.option_one_check);
		option2CheckBox = (CheckBox) this.findViewById(R.id.option_two_check);
		option3CheckBox = (CheckBox) this.findViewById(R.id.option_three_check);
		option4CheckBox = (CheckBox) this.findViewById(R.id.option_four_check);
		levelText = (TextView) this.findViewById(R.id.pay_coat_level);
		levelPriceText = (TextView) this.findViewById(R.id.pay_coat_price);
		totalPriceText = (TextView) this.findViewById(R.id.total_price);
		
		progressDialog = new ProgressDialog(this);
		progressDialog.getWindow().setGravity(Gravity.BOTTOM);
		progressDialog.setTitle("正在报名");
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		
		backButton.setOnClickListener(new ClosePriceListener(this));
		increaseButton.setOnClickListener(new PriceIncreaseListener(this));
		decreaseButton.setOnClickListener(new PriceDecreaseListener(this));
		confirmButton.setOnClickListener(new ConfirmSelectionClickListener(this));
	
		// All four checkbox listeners are registered before onCreate calls restoreSelection.
		option1CheckBox.setOnCheckedChangeListener(new PriceCheckListenerOne(this));
		option2CheckBox.setOnCheckedChangeListener(new PriceCheckListenerTwo(this));
		option3CheckBox.setOnCheckedChangeListener(new PriceCheckListenerThree(this));
		option4CheckBox.setOnCheckedChangeListener(new PriceCheckListenerFour(this));
	
		// The ten price labels show config prices with a "￥" prefix, the last one per day.
		TextView one = (TextView)this.findViewById(R.id.coat_extent_1);
		one.setText("￥"+ this.getAppState().getBaseFee1());
		TextView two = (TextView)this.findViewById(R.id.coat_extent_2);
		two.setText("￥"+ this.getAppState().getBaseFee2());
		TextView three = (TextView)this.findViewById(R.id.coat_extent_3);
		three.setText("￥"+ this.getAppState().getBaseFee3());
		TextView four = (TextView)this.findViewById(R.id.coat_extent_4);
		four.setText("￥"+ this.getAppState().getBaseFee4());
		TextView five = (TextView)this.findViewById(R.id.coat_extent_5);
		five.setText("￥"+ this.getAppState().getBaseFee5());
		TextView six = (TextView)this.findViewById(R.id.coat_extent_6);
		six.setText("￥"+ this.getAppState().getPickupPrice());
		TextView seven = (TextView)this.findViewById(R.id.coat_extent_7);
		seven.setText("￥"+ this.getAppState().getMedicalExamPrice());
		TextView eight = (TextView)this.findViewById(R.id.coat_extent_8);
		eight.setText("￥"+ this.getAppState().getResidencePermitPrice());
		TextView nine = (TextView)this.findViewById(R.id.coat_extent_9);
		nine.setText("￥"+ this.getAppState().getFailInsurancePrice());
		TextView ten = (TextView)this.findViewById(R.id.coat_extent_10);
		ten.setText("￥"+ this.getAppState().getPracticeDayPrice()+" / 天");
	
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainpager_two_price);
		Intent autoSignIn = this.getIntent();
		Bundle extras = autoSignIn.getExtras();
		user = (LoginUser)extras.getSerializable("login");
		// getInt yields 0 when "star" is absent, which selects the base level.
		starLevel = extras.getInt("star");
		school = extras.getString("school");
	
		initViews();
		// user's aid item must be non-null because restoreSelection splits it directly. initViews
		// must run first so the views it touches exist.
		this.restoreSelection(user.getAidItem());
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
