/*
 * Pager adapter that uses the activity's pageViews list as its pages. Each page's key object is
 * the View itself. The view is added to the pager on instantiate and removed on destroy.
 */
package com.jm.dschoolapp.teacher;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class GuildPagerAdapter extends PagerAdapter {
    final GuildWithBackActivity activity;

    public GuildPagerAdapter(GuildWithBackActivity guildwithbackactivity) {
        this.activity = guildwithbackactivity;
    }

    /**
     * Indices are reduced modulo the list size. Because getCount equals that size, i is already in
     * range and stays unchanged, e.g. 2 % 3 = 2.
     */
    public void destroyItem(View view, int i, Object obj) {
        ((ViewPager)view).removeView((View)this.activity.pageViews.get(i % this.activity.pageViews.size()));
    }

    public void finishUpdate(View view) {
    }

    public int getCount() {
        return this.activity.pageViews.size();
    }

    public int getItemPosition(Object obj) {
        return super.getItemPosition(obj);
    }

    public Object instantiateItem(ViewGroup viewgroup, int i) {
        ((ViewPager)viewgroup).addView((View)this.activity.pageViews.get(i % this.activity.pageViews.size()), 0);
        return this.activity.pageViews.get(i % this.activity.pageViews.size());
    }

    public boolean isViewFromObject(View view, Object obj) {
        // A plain identity check is enough because instantiateItem returns the page view itself.
        return view == obj;
    }

    public void restoreState(Parcelable parcelable, ClassLoader classloader) {
    }

    /**
     * No state is saved, so restoreState has nothing to read back.
     */
    public Parcelable saveState() {
        return null;
    }

    public void startUpdate(View view) {
    }
}
