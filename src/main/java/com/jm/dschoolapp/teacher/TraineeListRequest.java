package com.jm.dschoolapp.teacher;

import com.a.a.a.n;
import com.a.a.u;
import com.a.a.v;

import java.util.HashMap;
import java.util.Map;

class TraineeListRequest extends n {
    final TraineeListFragment fragment;
    private final int count;
    private final int start;

    TraineeListRequest(TraineeListFragment traineeListFragment, int i, String str, v<String> listener, u errorListener, int i2, int i3) {
        super(i, str, listener, errorListener);
        this.fragment = traineeListFragment;
        this.start = i2;
        this.count = i3;
    }

    protected Map l() {
        Map hashMap = new HashMap();
        hashMap.put("mobile", ((MainActivity) this.fragment.getActivity()).user.getMobile());
        hashMap.put("password", ((MainActivity) this.fragment.getActivity()).user.getPassword());
        hashMap.put("start", new StringBuilder(String.valueOf(this.start)).toString());
        hashMap.put("count", new StringBuilder(String.valueOf(this.count)).toString());
        hashMap.put("filter_r", "0");
        hashMap.put("filter_p", "1");
        hashMap.put("filter_g", "0");
        return hashMap;
    }
}
