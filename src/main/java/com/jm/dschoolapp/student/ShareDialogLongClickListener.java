/*
 * A long press on the share dialog's view opens a yes/no prompt asking whether to save the image.
 * The two answers are handled by SaveImageYesListener and SaveImageNoListener, which reach the
 * share dialog through this listener.
 */
package com.jm.dschoolapp.student;

import android.app.AlertDialog;
import android.view.View;

class ShareDialogLongClickListener implements View.OnLongClickListener {
    final ShareDialog dialog;

    ShareDialogLongClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onLongClick(View v) {
        // The prompt uses the share dialog activity as its context, so it appears over that
        // screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(dialog);
        AlertDialog dialog1 = builder.create();
        dialog1.setTitle("是否要保存到本地");
        dialog1.setButton("是的", (new SaveImageYesListener(this)));
        dialog1.setButton2("不了", (new SaveImageNoListener(this)));
        dialog1.show();
        // Returning false leaves the long press unconsumed, so the view may still treat it as an
        // ordinary click.
        return false;
    }
}
