/*
 * Feeds a ViewPager from GuildActivity's pageViews list, which is read live on every call so the
 * page count always follows that list. Each page object is the View itself, which is why
 * isViewFromObject compares by identity. Positions are reduced modulo the list size when views are
 * added or removed. Saving and restoring state do nothing.
 */
package com.jm.dschoolapp;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class GuildPagerAdapter extends PagerAdapter {
    final GuildActivity activity;

    public GuildPagerAdapter(GuildActivity context) {
        this.activity = context;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    //销毁position位置的界面
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(activity.pageViews.get(position % activity.pageViews.size()));
    }

    @Override
    public void finishUpdate(View container) { }

    //获得当前界面数
    @Override
    public int getCount() {
        // The count is taken from the activity's list on each call, so that list must not change
        // without the pager being told.
        return activity.pageViews.size();
    }

    //初始化position位置的界面
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(activity.pageViews.get(position % activity.pageViews.size()), 0);
        // Returns the same view that was just added, so isViewFromObject can match it by identity.
        // Because getCount equals the list size, position is already below it and the modulo
        // leaves it unchanged; for example, position 2 of 3 views gives index 2.
        return activity.pageViews.get(position % activity.pageViews.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the views themselves, so reference equality is enough.
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) { }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) { }
}
