package com.jm.dschoolapp.teacher;

import java.util.HashMap;
import java.util.Map;

class ProfileInfoRequest extends com.a.a.a.n {
    final CoachInfoFragment fragment;

    ProfileInfoRequest(CoachInfoFragment fragment1, int i, String s, com.a.a.v v, com.a.a.u u) {
        super(i, s, v, u);
        fragment = fragment1;
    }

    protected Map l() {
        HashMap hashmap = new HashMap();
        hashmap.put("mobile", ((MainActivity)fragment.getActivity()).user.getMobile());
        hashmap.put("password", ((MainActivity)fragment.getActivity()).user.getPassword());
        return hashmap;
    }
}
