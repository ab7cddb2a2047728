/*
 * Calls the support phone number from the dialog's app config through the dialog's callPhone.
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class SendRedBagClickListener implements android.view.View.OnClickListener {
    final RedBagDialog dialog;

    SendRedBagClickListener(RedBagDialog redbagdialog) {
        this.dialog = redbagdialog;
    }

    public void onClick(View view) {
        dialog.callPhone(dialog.getAppConfig().getSupportPhone());
    }
}
