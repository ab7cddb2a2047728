package com.jm.dschoolapp.teacher;

import android.graphics.Color;
import android.view.View;

class TabFourClickListener implements View.OnClickListener {
    final MainPager3InfoActivity activity;

    TabFourClickListener(MainPager3InfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.resetOptionStyle();
        this.activity.scoreOne = "4";
        this.activity.optionFour.setBackgroundResource(2130837504);
        this.activity.optionFourText.setTextColor(Color.parseColor("#ffffff"));
    }
}
