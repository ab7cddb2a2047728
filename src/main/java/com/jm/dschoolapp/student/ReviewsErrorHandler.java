package com.jm.dschoolapp.student;

class ReviewsErrorHandler implements com.a.a.u {

    final TraineeReviewFragment fragment;

    ReviewsErrorHandler(TraineeReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.a.aa error) {
        fragment.scrollView.k();
        fragment.showToast("系统请求错误");
    }

}
