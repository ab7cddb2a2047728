/*
 * Supplies views from the activity's pages list to a ViewPager. Each view is its own page key, so
 * paging works by adding and removing those views directly.
 */
package com.jm.dschoolapp.student;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class GuildPagerAdapter extends PagerAdapter {
    final GuildWithBackActivity activity;

    public GuildPagerAdapter(GuildWithBackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(activity.pages.get(position % activity.pages.size()));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return activity.pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(activity.pages.get(position % activity.pages.size()), 0);
        return activity.pages.get(position % activity.pages.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No paging state is saved, and restoreState ignores what it is given.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

}
