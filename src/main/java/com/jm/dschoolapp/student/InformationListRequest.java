package com.jm.dschoolapp.student;

import java.util.HashMap;
import java.util.Map;

class InformationListRequest extends com.a.a.a.n {
    final InformationListFragment fragment;
    private final int start;
    private final int count;

    InformationListRequest(InformationListFragment fragment, int method, String url,
                           com.a.a.v listener, com.a.a.u errorListener, int start,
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
    protected Map<String, String> l() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile",
                ((MainActivity) fragment.getActivity()).user.getMobile());
        params.put("password",
                ((MainActivity) fragment.getActivity()).user.getPassword());
        params.put("start", start + "");
        params.put("count", count + "");
        return params;
    }
}
