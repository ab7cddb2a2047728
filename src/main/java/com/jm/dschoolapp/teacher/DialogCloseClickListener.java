/*
 * Click handler that closes the ChangePassDialog it holds by calling that dialog's finish method.
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {
    final ChangePassDialog dialog;

    DialogCloseClickListener(ChangePassDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.finish();
    }
}
