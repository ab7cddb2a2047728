package com.jm.dschoolapp.adapter;

import android.content.Intent;
import android.view.View;

import com.jm.dschoolapp.teacher.MainActivity;
import com.jm.dschoolapp.teacher.MainPager3InfoActivity;

class InfoClickListener implements View.OnClickListener {

	final TeacherListAdapter fragment;
	private final String itemId;

	InfoClickListener( final TeacherListAdapter teacherListAdapter, final String id ) {
		this.fragment =teacherListAdapter;
		itemId =id;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent =new Intent( fragment.context, MainPager3InfoActivity.class );
		intent.putExtra( "login", ( ( MainActivity )(fragment.context )).user );
		intent.putExtra( "id", "" + itemId );
		fragment.host.startActivityForResult( intent, 2000 );
	}
}
