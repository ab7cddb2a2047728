/*
 * Keeps MainActivity's tab bar matched to its pager. Whenever a page is selected, by swipe or by
 * setCurrentItem, selectTab is called with the same index.
 */
package com.jm.dschoolapp.teacher;

class MainPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity mainactivity) {
        this.activity = mainactivity;
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
    }

    public void onPageSelected(int i) {
        // Only indices 0 to 3 are handled. Any other index, e.g. 4, changes no tab.
        switch(i) {
        default:
            break;

        case 0:
            this.activity.selectTab(0);
            break;

        case 1:
            this.activity.selectTab(1);
            break;

        case 2:
            this.activity.selectTab(2);
            break;

        case 3:
            this.activity.selectTab(3);
            break;
        }
    }
}
