/*
 * On any Volley failure of CoachListFragment's request, ends the list's refresh state so its
 * indicator stops, then shows an error toast.
 */
package com.jm.dschoolapp.student;

class ErrorListener implements com.android.volley.Response.ErrorListener{
	final CoachListFragment fragment;

	ErrorListener(CoachListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		this.fragment.listView.onRefreshComplete();
		this.fragment.showToast("系统请求错误");
	}

}
