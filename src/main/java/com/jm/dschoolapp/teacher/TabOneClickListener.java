package com.jm.dschoolapp.teacher;

import android.graphics.Color;
import android.view.View;

class TabOneClickListener implements View.OnClickListener {
    final MainPager3InfoActivity activity;

    TabOneClickListener(MainPager3InfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.resetOptionStyle();
        this.activity.scoreOne = "1";
        this.activity.optionOne.setBackgroundResource(2130837504);
        this.activity.optionOneText.setTextColor(Color.parseColor("#ffffff"));
    }
}
