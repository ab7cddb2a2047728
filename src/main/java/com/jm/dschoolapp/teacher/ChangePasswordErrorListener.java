/*
 * Volley error callback for the password change. It closes the activity's progress dialog if that
 * dialog is still up, then shows a fixed failure toast.
 */
package com.jm.dschoolapp.teacher;

class ChangePasswordErrorListener implements com.android.volley.Response.ErrorListener {
    final MainPager4InfoActivity activity;

    ChangePasswordErrorListener(MainPager4InfoActivity mainpager4infoactivity) {
        this.activity = mainpager4infoactivity;
    }

    public void onErrorResponse(com.android.volley.VolleyError volleyerror) {
        // The isShowing check means a dialog that is already closed is never cancelled again.
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.cancel();
        }
        this.activity.showToast("\u4FEE\u6539\u5931\u8D25");
    }
}
