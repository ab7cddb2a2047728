package com.jm.dschoolapp.teacher;

import android.view.View;

class SubmitCommentClickListener implements View.OnClickListener {
    final MainPager3InfoActivity activity;

    SubmitCommentClickListener(MainPager3InfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.scoreTwo = new StringBuilder(String.valueOf((int) this.activity.ratingBar1.getRating())).toString();
        this.activity.scoreThree = new StringBuilder(String.valueOf((int) this.activity.ratingBar2.getRating())).toString();
        this.activity.comment = this.activity.commentText.getText().toString();
        MainPager3InfoActivity mainPager3InfoActivity = this.activity;
        String sb = new StringBuilder(String.valueOf(this.activity.traineeId)).toString();
        mainPager3InfoActivity.submitComment(sb, this.activity.scoreOne, this.activity.scoreTwo, this.activity.scoreThree, this.activity.comment);
    }
}
