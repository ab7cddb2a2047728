/*
 * Closes ShareDialog by finishing it when the bound view is clicked.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class ShareDialogCloseListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareDialogCloseListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.finish();
    }
}
