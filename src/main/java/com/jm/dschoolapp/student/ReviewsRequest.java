/*
 * Volley string request that carries a back-reference to the review fragment, so the POST body can
 * be built from the user stored in its hosting activity.
 */
package com.jm.dschoolapp.student;

import java.util.HashMap;
import java.util.Map;

class ReviewsRequest extends com.android.volley.toolbox.StringRequest {

    final TraineeReviewFragment fragment;

    ReviewsRequest(TraineeReviewFragment fragment, int method, String url,
            com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

        this.fragment = fragment;
    }

    // POST parameters: the signed-in user's credentials
    @Override
    protected Map<String, String> getParams() {

        // Runs when Volley builds the body, so the fragment must still be attached to a
        // MainActivity; otherwise the cast or the user lookup fails.
        MainActivity activity = (MainActivity) fragment.getActivity();
        Map<String, String> stepParams = new HashMap<String, String>();
        stepParams.put("mobile", activity.user.getMobile());
        stepParams.put("password", ((MainActivity) fragment.getActivity()).user.getPassword());

        return stepParams;
    }
}
