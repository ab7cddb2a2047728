/*
 * Selects option one on MainPager3InfoActivity: it sets scoreOne to "1" and gives that option an
 * orange fill with white text.
 */
package com.jm.dschoolapp.teacher;

import android.graphics.Color;
import android.view.View;

import com.jm.dschoolapp.R;

class TabOneClickListener implements View.OnClickListener {
    final MainPager3InfoActivity activity;

    TabOneClickListener(MainPager3InfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Every option's style is cleared first, so the previous choice loses its highlight.
        this.activity.resetOptionStyle();
        this.activity.scoreOne = "1";
        this.activity.optionOne.setBackgroundResource(R.drawable.button_fill_orange);
        this.activity.optionOneText.setTextColor(Color.parseColor("#ffffff"));
    }
}
