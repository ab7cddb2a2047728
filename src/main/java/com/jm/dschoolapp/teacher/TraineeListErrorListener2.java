/*
 * On a failed trainee-list request, stops the pull-to-refresh indicator so the list can be pulled
 * again, then shows a fixed error toast.
 */
package com.jm.dschoolapp.teacher;

class TraineeListErrorListener2 implements com.android.volley.Response.ErrorListener {
    final TraineeListFragment2 fragment;

    TraineeListErrorListener2(TraineeListFragment2 fragment2) {
        fragment = fragment2;
    }

    public void onErrorResponse(com.android.volley.VolleyError volleyerror) {
        fragment.listView.onRefreshComplete();
        fragment.showToast("系统请求错误");
    }
}
