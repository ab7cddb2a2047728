/*
 * Handles a failed trainee-list request: it ends the pull-to-refresh state and toasts a fixed
 * error text.
 */
package com.jm.dschoolapp.teacher;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class TraineeListErrorListener implements ErrorListener {
    final TraineeListFragment fragment;

    TraineeListErrorListener(TraineeListFragment fragment) {
        this.fragment = fragment;
    }

    public void onErrorResponse(VolleyError error) {
        // Without this call the list would keep showing its refresh indicator after the failure.
        this.fragment.listView.onRefreshComplete();
        this.fragment.showToast("系统请求错误");
    }
}
