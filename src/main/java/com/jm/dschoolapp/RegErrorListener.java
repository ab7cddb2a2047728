/*
 * Handles a failed registration request: cancels the activity's progress dialog if it is still
 * showing, then shows a fixed error toast.
 */
package com.jm.dschoolapp;

class RegErrorListener implements com.android.volley.Response.ErrorListener {
    final RegActivity activity;

    RegErrorListener(RegActivity context) {
        this.activity = context;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError response) {
        if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
        activity.showToast("系统请求错误");
    }
}
