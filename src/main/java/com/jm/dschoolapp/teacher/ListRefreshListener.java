package com.jm.dschoolapp.teacher;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * Both pull directions call loadPage(offset, count) with the same page size.
 */
class ListRefreshListener implements OnRefreshListener2 {
	final TraineeListFragment2 owner;
	
	ListRefreshListener(TraineeListFragment2 body){
		owner=body;
	}
	


	// pull down: reload from the first item
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		owner.loadPage(0,owner.pageSize);
	}



	// pull up: load the next page after the items already shown
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// With 20 items shown, the next request starts at offset 20.
		owner.loadPage(owner.items.size(), owner.pageSize);
	}

}
