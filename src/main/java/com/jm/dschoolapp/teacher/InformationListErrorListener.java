/*
 * On a failed information-list request, stops the pull-to-refresh indicator so the list can be
 * pulled again, then shows a fixed error toast.
 */
package com.jm.dschoolapp.teacher;

class InformationListErrorListener implements com.android.volley.Response.ErrorListener {
    final InformationListFragment fragment;

    InformationListErrorListener(InformationListFragment fragment1) {
        fragment = fragment1;
    }

    public void onErrorResponse(com.android.volley.VolleyError volleyerror) {
        fragment.listView.onRefreshComplete();
        fragment.showToast("系统请求错误");
    }
}
