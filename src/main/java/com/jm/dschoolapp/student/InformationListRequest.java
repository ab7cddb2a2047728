/*
 * A POST StringRequest for the message list. Volley calls getParams when building the form body,
 * which carries the user's credentials and the paging window.
 */
package com.jm.dschoolapp.student;

import java.util.HashMap;
import java.util.Map;

class InformationListRequest extends com.android.volley.toolbox.StringRequest {
    final InformationListFragment fragment;
    private final int start;
    private final int count;

    InformationListRequest(InformationListFragment fragment, int method, String url,
                           com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, int start,
                           int count) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.start = start;
        this.count = count;
    }

    /**
     * 请求参数
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // The host activity must be MainActivity with a user set. The values are read when the
        // body is built, not when the request is created.
        params.put("mobile",
                ((MainActivity) fragment.getActivity()).user.getMobile());
        params.put("password",
                ((MainActivity) fragment.getActivity()).user.getPassword());
        // start and count are sent as decimal strings.
        params.put("start", start + "");
        params.put("count", count + "");
        return params;
    }
}
