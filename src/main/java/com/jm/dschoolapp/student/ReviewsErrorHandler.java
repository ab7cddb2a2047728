/*
 * On a failed reviews request, ends the pull-to-refresh indicator so it does not keep spinning,
 * then shows a system-request-error toast.
 */
package com.jm.dschoolapp.student;

class ReviewsErrorHandler implements com.android.volley.Response.ErrorListener {

    final TraineeReviewFragment fragment;

    ReviewsErrorHandler(TraineeReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.scrollView.onRefreshComplete();
        fragment.showToast("系统请求错误");
    }

}
