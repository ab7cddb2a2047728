/*
 * Keeps the tab bar in step with swipes by selecting the tab that matches the page the pager
 * settles on. Scroll progress and state events are ignored.
 */
package com.jm.dschoolapp.student;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainActivity activity;

	MainPageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Only positions 0 to 3 select a tab. Any other position falls through without changing
		// the selection.
		switch (position) {
		case 0:
			activity.selectTab(0);
			break;
		case 1:
			activity.selectTab(1);
			break;
		case 2:
			activity.selectTab(2);
			break;
		case 3:
			activity.selectTab(3);
			break;
		}
	}
}
