package com.jm.dschoolapp.teacher;

class ProfileRequestErrorListener implements com.a.a.u {
    final CoachInfoFragment fragment;

    ProfileRequestErrorListener(CoachInfoFragment fragment1) {
        this.fragment = fragment1;
    }

    public void a(com.a.a.aa volleyerror) {
        fragment.showToast("\u7CFB\u7EDF\u8BF7\u6C42\u9519\u8BEF");
    }
}
