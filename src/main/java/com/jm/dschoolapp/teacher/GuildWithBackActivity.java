/*
 * Shows a three-page swipeable guide with a back button that closes it. onCreate inflates the
 * three page layouts into pageViews, passes this activity to GuildPagerAdapter and selects page 0.
 * The page-change callbacks are implemented as no-ops.
 */
package com.jm.dschoolapp.teacher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.jm.dschoolapp.R;

import java.util.ArrayList;

public class GuildWithBackActivity extends Activity implements ViewPager.OnPageChangeListener {

	private ViewPager viewPager;
	/**
	 * Raw list of the inflated guide pages in display order; it is package-visible and filled in
	 * onCreate before the adapter is attached.
	 */
	ArrayList pageViews;
	View backButton;

	
	@SuppressLint("InflateParams")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_guild);
		
		backButton = findViewById(R.id.backImageView);
		backButton.setOnClickListener(new CloseGuildClickListener(this));

		LayoutInflater inflater = getLayoutInflater();
		pageViews = new ArrayList();
		// The pages are inflated without a parent, so the root layout params in each layout are
		// not applied until the pager attaches the view; this is why InflateParams is suppressed.
		pageViews.add(inflater.inflate(R.layout.guild_step_one, null));
		pageViews.add(inflater.inflate(R.layout.guild_step_two, null));
		pageViews.add(inflater.inflate(R.layout.guild_step_three, null));

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(new GuildPagerAdapter(this));
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
	}

}
