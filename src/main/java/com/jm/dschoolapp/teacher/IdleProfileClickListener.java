/*
 * Click handler for CoachInfoFragment whose onClick is empty, so a tap on its view does nothing.
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class IdleProfileClickListener implements android.view.View.OnClickListener {
    final CoachInfoFragment fragment;

    IdleProfileClickListener(CoachInfoFragment fragment1) {
        fragment = fragment1;
    }

    public void onClick(View view) {
    }
}
