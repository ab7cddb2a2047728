/*
 * POST request for one page of trainees. start and count are fixed at construction. Credentials
 * and filters are read from the fragment when Volley builds the body.
 */
package com.jm.dschoolapp.teacher;

import java.util.HashMap;
import java.util.Map;

class TraineeListRequest2 extends com.android.volley.toolbox.StringRequest {
    final TraineeListFragment2 fragment;

    private final int count;
    private final int start;

    TraineeListRequest2(TraineeListFragment2 fragment2, int i, String s, com.android.volley.Response.Listener v1, com.android.volley.Response.ErrorListener u, int j, int k) {
        super(i, s, v1, u);
        fragment = fragment2;
        start = j;
        count = k;
    }

    protected Map<String, String> getParams() {
        HashMap hashmap = new HashMap();
        // The cast requires the fragment to still be attached to a MainActivity when the body is
        // built.
        hashmap.put("mobile", ((MainActivity)fragment.getActivity()).user.getMobile());
        hashmap.put("password", ((MainActivity)fragment.getActivity()).user.getPassword());
        hashmap.put("start", String.valueOf(start));
        hashmap.put("count", String.valueOf(count));
        // Filters are read at send time, not at construction. If rating is unchecked before the
        // body is built, filter_r=0 is sent.
        hashmap.put("filter_r", fragment.ratingFilter);
        hashmap.put("filter_p", fragment.pointFilter);
        hashmap.put("filter_g", fragment.groupFilter);
        return hashmap;
    }
}
