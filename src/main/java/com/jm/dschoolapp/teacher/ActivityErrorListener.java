/*
 * Shows a fixed toast on the MainPager3InfoActivity it holds whenever the Volley request it is
 * attached to fails. No other state is reset.
 */
package com.jm.dschoolapp.teacher;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class ActivityErrorListener implements ErrorListener {
    final MainPager3InfoActivity activity;

    ActivityErrorListener(MainPager3InfoActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        this.activity.showToast("系统请求错误");
    }
}
