/*
 * Opens ChangePassDialog for a result with request code 5300, so its outcome comes back to
 * MainPager4InfoActivity's onActivityResult under that code.
 */
package com.jm.dschoolapp.teacher;

import android.content.Intent;
import android.view.View;

class OpenChangePasswordClickListener implements android.view.View.OnClickListener {
    final MainPager4InfoActivity activity;

    OpenChangePasswordClickListener(MainPager4InfoActivity mainpager4infoactivity) {
        this.activity = mainpager4infoactivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ChangePassDialog.class);
        this.activity.startActivityForResult(intent, 5300);
    }
}
