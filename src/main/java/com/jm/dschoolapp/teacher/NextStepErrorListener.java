/*
 * On a Volley failure, cancels the MainPager3InfoActivity's progress dialog if it is still
 * showing, then shows a fixed error toast.
 */
package com.jm.dschoolapp.teacher;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class NextStepErrorListener implements ErrorListener {
    final MainPager3InfoActivity activity;

    NextStepErrorListener(MainPager3InfoActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        // Checking isShowing first means an already-closed dialog is left alone.
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.cancel();
        }
        this.activity.showToast("系统请求错误");
    }
}
