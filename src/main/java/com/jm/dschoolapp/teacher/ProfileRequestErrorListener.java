/*
 * On a failed profile request, shows a fixed error toast through the fragment. No other state
 * changes.
 */
package com.jm.dschoolapp.teacher;

class ProfileRequestErrorListener implements com.android.volley.Response.ErrorListener {
    final CoachInfoFragment fragment;

    ProfileRequestErrorListener(CoachInfoFragment fragment1) {
        this.fragment = fragment1;
    }

    public void onErrorResponse(com.android.volley.VolleyError volleyerror) {
        fragment.showToast("\u7CFB\u7EDF\u8BF7\u6C42\u9519\u8BEF");
    }
}
