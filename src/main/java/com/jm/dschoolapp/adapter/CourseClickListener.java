/*
 * Opens the student MainPager2InfoActivity for one course, passing the user from the hosting
 * student MainActivity under "login", plus the course id and star strings.
 */
package com.jm.dschoolapp.adapter;

import android.content.Intent;
import android.view.View;

import com.jm.dschoolapp.student.MainActivity;
import com.jm.dschoolapp.student.MainPager2InfoActivity;

class CourseClickListener implements View.OnClickListener {
	
	final CourseAdapter adapter;
	private final String courseId;
	private final String star;
	
	CourseClickListener(CourseAdapter adapter, String courseId, String star) {
		this.adapter = adapter;
		this.courseId = courseId;
		this.star = star;
	}
	
	@Override
	public void onClick(View v) {
        
        // 打开详情页
		Intent intent = new Intent(adapter.context, MainPager2InfoActivity.class);  
        // Throws ClassCastException if the adapter's context is not the student MainActivity.
        intent.putExtra("login", ((MainActivity) adapter.context).user);
        // Concatenating "" turns a null id into the text "null" rather than a missing extra.
        intent.putExtra("id", courseId+"");
        intent.putExtra("star", star+"");
        adapter.context.startActivity(intent);
	}
}
