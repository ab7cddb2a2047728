/*
 * Selects option three on MainPager3InfoActivity: scoreOne becomes "3" and that option is shown
 * with an orange background and white text.
 */
package com.jm.dschoolapp.teacher;

import android.graphics.Color;
import android.view.View;

import com.jm.dschoolapp.R;

class TabThreeClickListener implements View.OnClickListener {
    final MainPager3InfoActivity activity;

    TabThreeClickListener(MainPager3InfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // resetOptionStyle runs before the new highlight so that only one option looks selected at
        // a time.
        this.activity.resetOptionStyle();
        this.activity.scoreOne = "3";
        this.activity.optionThree.setBackgroundResource(R.drawable.button_fill_orange);
        this.activity.optionThreeText.setTextColor(Color.parseColor("#ffffff"));
    }
}
