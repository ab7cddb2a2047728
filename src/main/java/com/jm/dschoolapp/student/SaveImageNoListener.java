/*
 * Handles the "no" answer of the save-image prompt by cancelling the prompt, so nothing is saved.
 */
package com.jm.dschoolapp.student;

import android.content.DialogInterface;

class SaveImageNoListener implements DialogInterface.OnClickListener {
    final ShareDialogLongClickListener parent;

    SaveImageNoListener(ShareDialogLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
