/*
 * Handles the "yes" answer of the save-image prompt by taking a bitmap of the share dialog's QR
 * image view, passing it to the dialog's saveImage, then closing the prompt.
 */
package com.jm.dschoolapp.student;

import android.content.DialogInterface;
import android.graphics.Bitmap;

class SaveImageYesListener implements DialogInterface.OnClickListener {
    final ShareDialogLongClickListener parent;

    SaveImageYesListener(ShareDialogLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The drawing cache is built before it is read so that getDrawingCache returns a bitmap of
        // what the view currently shows.
        parent.dialog.qrImage.buildDrawingCache();
        Bitmap bitmap = parent.dialog.qrImage.getDrawingCache();
        parent.dialog.saveImage(parent.dialog, bitmap);
        dialog.cancel();
    }
}
