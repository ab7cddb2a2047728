/*
 * Click handler for one list row: it opens MainPager3InfoActivity with the logged-in user and the
 * row's id, and asks for a result under request code 2000. The adapter's context must be the
 * teacher MainActivity, because the user is read through a cast to that class.
 */
package com.jm.dschoolapp.adapter;

import android.content.Intent;
import android.view.View;

import com.jm.dschoolapp.teacher.MainActivity;
import com.jm.dschoolapp.teacher.MainPager3InfoActivity;

class InfoClickListener implements View.OnClickListener {

	final TeacherListAdapter adapter;
	private final String itemId;

	InfoClickListener( final TeacherListAdapter teacherListAdapter, final String id ) {
		this.adapter =teacherListAdapter;
		itemId =id;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent =new Intent( adapter.context, MainPager3InfoActivity.class );
		intent.putExtra( "login", ( ( MainActivity )(adapter.context )).user );
		// Concatenating with an empty string always sends a String extra, so a null id arrives as
		// the text "null".
		intent.putExtra( "id", "" + itemId );
		adapter.host.startActivityForResult( intent, 2000 );
	}
}
