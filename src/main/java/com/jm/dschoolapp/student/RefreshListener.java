/*
 * Ties the pull-to-refresh gesture to the fragment's loadReviews, which clears the step lists and
 * queues a fresh reviews request.
 */
package com.jm.dschoolapp.student;

class RefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener
{
    final TraineeReviewFragment fragment;

    RefreshListener(TraineeReviewFragment traineereviewfragment)
    {
        fragment = traineereviewfragment;
    }

    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView)
    {
    	fragment.loadReviews();
    }
}
