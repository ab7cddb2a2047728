/*
 * Opens the teacher MainPager2InfoActivity for one trainee id, passing the user from the teacher
 * MainActivity under "login".
 */
package com.jm.dschoolapp.adapter;

import android.content.Intent;
import android.view.View;

import com.jm.dschoolapp.teacher.MainActivity;
import com.jm.dschoolapp.teacher.MainPager2InfoActivity;

class TeacherCourseClickListener implements View.OnClickListener {
	
	final TeacherCourseAdapter adapter;
	private final String courseId;
	
	TeacherCourseClickListener(TeacherCourseAdapter adapter, String courseId) {
		this.adapter = adapter;
		this.courseId = courseId;
	}
	
	@Override
	public void onClick(View v) {
		
        // 打开详情页
		Intent intent = new Intent(adapter.context, MainPager2InfoActivity.class);  
        intent.putExtra("login", ((MainActivity) adapter.context).user);
        intent.putExtra("id", courseId+"");
        // Started from the fragment with request code 2000, so the result arrives in that
        // fragment's onActivityResult, where it can be told apart by 2000.
        adapter.fragment.startActivityForResult(intent, 2000);
	}
}
