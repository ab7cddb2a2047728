/*
 * Starts the RedBagDialog activity without asking for a result. Its close and send buttons are
 * handled by CloseRedBagClickListener and SendRedBagClickListener.
 */
package com.jm.dschoolapp.teacher;

import android.content.Intent;
import android.view.View;

class OpenRedBagClickListener implements android.view.View.OnClickListener {
    final CoachInfoFragment fragment;

    OpenRedBagClickListener(CoachInfoFragment fragment1) {
        fragment = fragment1;
    }

    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), RedBagDialog.class);
        fragment.startActivity(intent);
    }
}
