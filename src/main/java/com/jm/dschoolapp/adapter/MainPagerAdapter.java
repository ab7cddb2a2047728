/*
 * Pager adapter that builds each page's fragment from a list of fragment classes: getItem makes a
 * new instance of the class at that position by reflection, and getCount is the list's size.
 */
package com.jm.dschoolapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {

	private ArrayList fragments = null;

	public MainPagerAdapter(FragmentManager manager, ArrayList fragments) {
		super(manager);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// Each class needs a public no-argument constructor; any failure, including a class that
		// is not a Fragment, is rethrown unchecked.
		try {
			return (Fragment) ((Class) fragments.get(position)).newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
