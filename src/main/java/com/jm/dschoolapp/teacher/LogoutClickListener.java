/*
 * On click, builds and shows an alert dialog that asks whether to log out. Its buttons go to
 * LogoutConfirmListener and LogoutCancelListener.
 */
package com.jm.dschoolapp.teacher;

import android.app.AlertDialog;
import android.view.View;

class LogoutClickListener implements android.view.View.OnClickListener {
    final CoachInfoFragment fragment;

    LogoutClickListener(CoachInfoFragment fragment1) {
        this.fragment = fragment1;
    }

    public void onClick(View view) {
        AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity()).create();
        dialog.setTitle("\u7CFB\u7EDF\u63D0\u793A");
        dialog.setMessage("\u662F\u5426\u767B\u51FA\u7CFB\u7EDF\uFF1F");
        // setButton and setButton2 attach the positive and negative buttons. Both listeners get
        // this instance, so the confirm path can reach fragment.logout.
        dialog.setButton("\u6B8B\u5FCD\u767B\u51FA", new LogoutConfirmListener(this));
        dialog.setButton2("\u7B97\u4E86", new LogoutCancelListener(this));
        dialog.show();
    }
}
