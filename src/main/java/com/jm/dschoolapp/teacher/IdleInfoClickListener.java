/*
 * Click handler bound to MainPager4InfoActivity whose onClick does nothing, so taps on its view
 * have no effect.
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class IdleInfoClickListener implements android.view.View.OnClickListener {
    final MainPager4InfoActivity activity;

    IdleInfoClickListener(MainPager4InfoActivity mainpager4infoactivity) {
        this.activity = mainpager4infoactivity;
    }

    public void onClick(View view) {
    }
}
