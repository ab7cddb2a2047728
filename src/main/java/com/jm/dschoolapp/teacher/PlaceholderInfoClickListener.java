/*
 * Click handler bound to MainPager4InfoActivity whose onClick is empty, so a tap on its view does
 * nothing.
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class PlaceholderInfoClickListener implements android.view.View.OnClickListener {
    final MainPager4InfoActivity activity;

    PlaceholderInfoClickListener(MainPager4InfoActivity mainpager4infoactivity) {
        this.activity = mainpager4infoactivity;
    }

    public void onClick(View view) {
    }
}
