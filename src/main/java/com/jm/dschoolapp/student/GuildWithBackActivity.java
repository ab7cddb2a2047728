/*
 * Guide screen of three inflated pages in a ViewPager, with a back button handled by
 * GuildWithBackCloseListener. The pages list is filled before the adapter is attached, because
 * GuildPagerAdapter gets this activity and presumably reads its pages. This activity registers
 * itself as the page-change listener, but all three callbacks are empty.
 */
package com.jm.dschoolapp.student;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.jm.dschoolapp.R;

import java.util.ArrayList;

public class GuildWithBackActivity extends Activity implements
	ViewPager.OnPageChangeListener {

	View backButton =null;
	ArrayList<View> pages =null;

	private ViewPager pager;

	/**
	 * Pages are inflated with a null parent, which is what this lint suppression covers. Layout
	 * parameters on each page's root element are therefore not applied by the inflater.
	 */
	@SuppressLint( "InflateParams" )
	@Override
	public void onCreate( final Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_guild_with_back );

		backButton =findViewById( R.id.back_button );
		backButton.setOnClickListener( new GuildWithBackCloseListener( this ) );

		final LayoutInflater inflater =getLayoutInflater();

		// preparing for ViewPager
		pages =new ArrayList<View>();
		// Adding order sets page order: home, coach, school.
		pages.add( inflater.inflate( R.layout.tab_guild_home, null ) );
		pages.add( inflater.inflate( R.layout.tab_guild_coach, null ) );
		pages.add( inflater.inflate( R.layout.tab_guild_school, null ) );

		pager =( ViewPager )findViewById( R.id.tab_pager );
		pager.setAdapter( new GuildPagerAdapter( this ) );

		pager.setOnPageChangeListener( this );
		// Opens on the first page, the home guide.
		pager.setCurrentItem( 0 );
	}

	@Override
	public void onPageSelected( final int position ) {
	}

	@Override
	public void onPageScrollStateChanged( final int arg0 ) {
	}

	@Override
	public void onPageScrolled( final int arg0, final float arg1, final int arg2 ) {
	}

}
