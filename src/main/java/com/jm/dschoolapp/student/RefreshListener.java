package com.jm.dschoolapp.student;

class RefreshListener implements com.handmark.pulltorefresh.library.l
{
    final TraineeReviewFragment fragment;

    RefreshListener(TraineeReviewFragment traineereviewfragment)
    {
        super();
        fragment = traineereviewfragment;
    }

    public void a(com.handmark.pulltorefresh.library.e refreshView)
    {
    	fragment.loadReviews();
    }
}
