/*
 * Pull-to-refresh callbacks for the coach list. Pulling down reloads from position 0. Pulling up
 * asks for the next pageSize items, starting at the number of items already held.
 */
package com.jm.dschoolapp.student;

class PullRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {

	final CoachListFragment fragment;
	
	PullRefreshListener(CoachListFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView)
	{
		//下拉刷新
		fragment.loadList(0, fragment.pageSize);
	}
	
	@Override
	public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView)
	{
		//上拉加载
		fragment.loadList(fragment.items.size(), fragment.pageSize);
	}
	
}
