/*
 * POST StringRequest for one page of trainees: the host MainActivity's user credentials, the start
 * offset, the row count and three fixed filter values.
 */
package com.jm.dschoolapp.teacher;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.util.HashMap;
import java.util.Map;

class TraineeListRequest extends StringRequest {
    final TraineeListFragment fragment;
    private final int count;
    private final int start;

    /**
     * i2 is the start offset and i3 the row count. Both are stored and sent as decimal strings.
     */
    TraineeListRequest(TraineeListFragment traineeListFragment, int i, String str, Listener<String> listener, ErrorListener errorListener, int i2, int i3) {
        super(i, str, listener, errorListener);
        this.fragment = traineeListFragment;
        this.start = i2;
        this.count = i3;
    }

    /**
     * The credentials are read from the host MainActivity's user when the body is built. The host
     * must be MainActivity, or the cast throws.
     */
    protected Map<String, String> getParams() {
        Map hashMap = new HashMap();
        hashMap.put("mobile", ((MainActivity) this.fragment.getActivity()).user.getMobile());
        hashMap.put("password", ((MainActivity) this.fragment.getActivity()).user.getPassword());
        hashMap.put("start", String.valueOf(this.start));
        hashMap.put("count", String.valueOf(this.count));
        // The three filter values are the same for every page and every refresh.
        hashMap.put("filter_r", "0");
        hashMap.put("filter_p", "1");
        hashMap.put("filter_g", "0");
        return hashMap;
    }
}
