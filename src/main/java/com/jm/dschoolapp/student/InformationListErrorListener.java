/*
 * When a message-list request fails, stops the pull spinner so the user can pull again, then shows
 * a generic request-error toast.
 */
package com.jm.dschoolapp.student;

class InformationListErrorListener implements com.android.volley.Response.ErrorListener {
    final InformationListFragment fragment;

    InformationListErrorListener(InformationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.listView.onRefreshComplete();
        fragment.showToast("系统请求错误");
    }
}
