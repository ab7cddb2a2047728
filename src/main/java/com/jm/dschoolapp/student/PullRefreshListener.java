package com.jm.dschoolapp.student;

class PullRefreshListener implements com.handmark.pulltorefresh.library.m {

	final CoachListFragment fragment;
	
	PullRefreshListener(CoachListFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void a(com.handmark.pulltorefresh.library.e refreshView)
	{
		//下拉刷新
		fragment.loadList(0, fragment.pageSize);
	}
	
	@Override
	public void b(com.handmark.pulltorefresh.library.e refreshView)
	{
		//上拉加载
		fragment.loadList(fragment.items.size(), fragment.pageSize);
	}
	
}
