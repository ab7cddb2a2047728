/*
 * Teacher home screen: a ViewPager of four fragments under a four-tab bar, with a title, a menu
 * button and a badge icon. onCreate reads the logged-in user from the "login" extra, builds the
 * views and pager in initViews, and then registers itself with the application object. The tabs
 * and the pager share indices 0 to 3, and selectTab repaints the bar and the title for one index.
 * Back must be pressed twice within two seconds to leave.
 */
package com.jm.dschoolapp.teacher;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jm.dschoolapp.LoginUser;
import com.jm.dschoolapp.MyApp;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.adapter.MainPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity {

	public View tabNews;
	public View tabStudents;
	public View tabWork;
	public View tabSettings;
	
	private ImageView tabNewsIcon;
	private ImageView tabStudentsIcon;
	private ImageView tabWorkIcon;
	private ImageView tabSettingsIcon;
	
	private TextView tabNewsText;
	private TextView tabStudentsText;
	private TextView tabWorkText;
	private TextView tabSettingsText;
	
	private TextView titleText;
	private View menuButton;
	private ImageView badgeIcon;

	ViewPager pager;
	private ArrayList fragments;
	private MainPagerAdapter pagerAdapter;

	/**
	 * Milliseconds allowed between two back presses for the second press to exit.
	 */
	long backPressInterval = 2000;
	/**
	 * Starts at 0, so the first press always falls outside the interval and only shows the toast.
	 */
	long lastBackPressTime = 0;
	
	public LoginUser user = null;
	
	/**
	 * Highlights exactly one tab. The chosen tab gets #00A5E0 text and its focus icon, the other
	 * three get #828282 text and normal icons, and the title shows that tab's section name. An
	 * index outside 0 to 3 matches no case and changes nothing.
	 */
	final void selectTab(int index) {
		
		switch(index) {
			case 0 :
				tabNewsText.setTextColor(Color.parseColor("#00A5E0"));
				tabStudentsText.setTextColor(Color.parseColor("#828282"));
				tabWorkText.setTextColor(Color.parseColor("#828282"));
				tabSettingsText.setTextColor(Color.parseColor("#828282"));
				
				tabNewsIcon.setImageResource(R.drawable.main_tab_news_focus);
				tabStudentsIcon.setImageResource(R.drawable.main_tab_student_normal);
				tabWorkIcon.setImageResource(R.drawable.main_tab_work_normal);
				tabSettingsIcon.setImageResource(R.drawable.main_tab_settings_normal);
				
				titleText.setText("最新资讯");
				break;
			case 1 :
				tabNewsText.setTextColor(Color.parseColor("#828282"));
				tabStudentsText.setTextColor(Color.parseColor("#00A5E0"));
				tabWorkText.setTextColor(Color.parseColor("#828282"));
				tabSettingsText.setTextColor(Color.parseColor("#828282"));
				
				tabNewsIcon.setImageResource(R.drawable.main_tab_news_normal);
				tabStudentsIcon.setImageResource(R.drawable.main_tab_student_focus);
				tabWorkIcon.setImageResource(R.drawable.main_tab_work_normal);
				tabSettingsIcon.setImageResource(R.drawable.main_tab_settings_normal);
				
				titleText.setText("学员");
				break;
			case 2 :
				tabNewsText.setTextColor(Color.parseColor("#828282"));
				tabStudentsText.setTextColor(Color.parseColor("#828282"));
				tabWorkText.setTextColor(Color.parseColor("#00A5E0"));
				tabSettingsText.setTextColor(Color.parseColor("#828282"));
				
				tabNewsIcon.setImageResource(R.drawable.main_tab_news_normal);
				tabStudentsIcon.setImageResource(R.drawable.main_tab_student_normal);
				tabWorkIcon.setImageResource(R.drawable.main_tab_work_focus);
				tabSettingsIcon.setImageResource(R.drawable.main_tab_settings_normal);
				
				titleText.setText("我的工作");
				break;
			case 3 :
				tabNewsText.setTextColor(Color.parseColor("#828282"));
				tabStudentsText.setTextColor(Color.parseColor("#828282"));
				tabWorkText.setTextColor(Color.parseColor("#828282"));
				tabSettingsText.setTextColor(Color.parseColor("#00A5E0"));
				
				tabNewsIcon.setImageResource(R.drawable.main_tab_news_normal);
				tabStudentsIcon.setImageResource(R.drawable.main_tab_student_normal);
				tabWorkIcon.setImageResource(R.drawable.main_tab_work_normal);
				tabSettingsIcon.setImageResource(R.drawable.main_tab_settings_focus);
				
				titleText.setText("个人设置");
				break;
		}

	}

	public void initViews() {

		tabNews = findViewById(R.id.tabNews);
		tabStudents = findViewById(R.id.tabStudents);
		tabWork = findViewById(R.id.tabWork);
		tabSettings = findViewById(R.id.tabSettings);

		tabNewsIcon = (ImageView) findViewById(R.id.tabNewsIcon);
		tabStudentsIcon = (ImageView) findViewById(R.id.tabStudentsIcon);
		tabWorkIcon = (ImageView) findViewById(R.id.tabWorkIcon);
		tabSettingsIcon = (ImageView) findViewById(R.id.tabSettingsIcon);

		tabNewsText = (TextView) findViewById(R.id.tabNewsText);
		tabStudentsText = (TextView) findViewById(R.id.tabStudentsText);
		tabWorkText = (TextView) findViewById(R.id.tabWorkText);
		tabSettingsText = (TextView) findViewById(R.id.tabSettingsText);
		
		titleText = (TextView) findViewById(R.id.titleText);
		menuButton = findViewById(R.id.menuButton);
		badgeIcon = (ImageView) findViewById(R.id.badgeIcon);

		pager = (ViewPager) findViewById(R.id.viewPager);

		// Holds fragment classes, not instances, in tab order, so pager index n corresponds to
		// selectTab case n.
		fragments = new ArrayList();
		fragments.add(InformationListFragment.class);
		fragments.add(TraineeListFragment2.class);
		fragments.add(TraineeListFragment.class);
		fragments.add(CoachInfoFragment.class);

		pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);

		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new MainPageChangeListener(this));

		tabNews.setOnClickListener(new HomeTabClickListener(this));
		tabStudents.setOnClickListener(new SecondTabClickListener(this));
		tabWork.setOnClickListener(new ThirdTabClickListener(this));
		tabSettings.setOnClickListener(new FourthTabClickListener(this));
		
		menuButton.setOnClickListener(new MainTabForwardClickListener(this));
		
		// Paints tab 0 as selected at startup; a ViewPager starts on item 0, so the bar and the
		// page agree.
		selectTab(0);
	}

	/**
	 * showBadge and hideBadge only swap the badge image between the small badge and the empty one;
	 * the view itself stays in place.
	 */
	public void showBadge() {
		badgeIcon.setImageResource(R.drawable.main_badge_small);
	}

	public void hideBadge() {
		badgeIcon.setImageResource(R.drawable.main_badge_empty);
	}

	/**
	 * Only forwards to FragmentActivity, which passes results on to fragments that started
	 * activities.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
	    
	}

	@Override
	public void onBackPressed() {
		
		// Example with a 2000 ms interval: a press at 10000 shows the toast and records 10000. A
		// press at 11500, 1500 ms later, finishes the activity. A press at 12500 would show the
		// toast again.
		long nowTime = System.currentTimeMillis();
		if (nowTime - lastBackPressTime >= backPressInterval) {
			Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
			lastBackPressTime = nowTime;
		} else {
			finish();
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.teacher_activity_main);

		// Requires the launching intent to carry extras with a LoginUser under "login"; without
		// extras, getExtras() returns null and this line throws.
		user = (LoginUser) getIntent().getExtras().getSerializable("login");
		
		// initViews runs before the application object receives this activity, so anything that
		// reaches the activity through the application finds its views already bound.
		this.initViews();
		
		((MyApp)getApplicationContext()).setTeacherMainActivity(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng analytics session tracking; each onPause call pairs with the onResume call below.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
}
