/*
 * Shows a three-page swipeable introduction and records in the shared database that the first run
 * is done as soon as the activity is created, so leaving in the middle of the guide still keeps it
 * from showing again. The pages are inflated into pageViews before the pager adapter is built from
 * this activity, and the activity listens to its own page changes. Only when the third page is
 * selected is the enter button wired, and that button leads to the login screen.
 */
package com.jm.dschoolapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

public class GuildActivity extends Activity implements ViewPager.OnPageChangeListener {

	ArrayList<View> pageViews;

	private View enterButton;

	private ViewPager viewPager;

	public SQLiteDatabase getDatabase() {
		MyApp app = (MyApp) getApplicationContext();
		return app.getDatabase();
	}

	/**
	 * Sets isfirst to 0 on every row of init_info, because the statement has no where clause.
	 */
	public void markFirstRunDone() {
		SQLiteDatabase database = getDatabase();
		database.execSQL("update init_info set isfirst = 0");
	}

	@SuppressLint("InflateParams")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guild);
		LayoutInflater inflater =

		getLayoutInflater();

		// Create View pager adaptor
		pageViews =

		new ArrayList<View>();
		pageViews.add(inflater.inflate(R.layout.viewpage_guild_page1, null));
		pageViews.add(inflater.inflate(R.layout.viewpage_guild_page2, null));
		pageViews.add(inflater.inflate(R.layout.viewpage_guild_page3, null));

		viewPager =

		(ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(new GuildPagerAdapter(GuildActivity.this));
		viewPager.setOnPageChangeListener(GuildActivity.this);
		viewPager.setCurrentItem(0);

		markFirstRunDone();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int index) {

		// Index 2 is the last of the three pages, so the button is looked up only when that page
		// is reached; selecting the page again just replaces the listener.
		if (index == 2) {
			enterButton = findViewById(R.id.btn_guild_enter);
			enterButton
					.setOnClickListener(new GuildLoginClickListener(
							GuildActivity.this));
		}
	}

}
