/*
 * Click handler that finishes the RedBagDialog it holds, which closes that screen.
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class CloseRedBagClickListener implements android.view.View.OnClickListener {
    final RedBagDialog dialog;

    CloseRedBagClickListener(RedBagDialog redbagdialog) {
        this.dialog = redbagdialog;
    }

    public void onClick(View view) {
        dialog.finish();
    }
}
