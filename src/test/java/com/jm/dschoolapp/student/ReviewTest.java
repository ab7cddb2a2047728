/*
 * Covers the schedule tab, where a student sees four learning stages and the coach's evaluations
 * of each lesson, and can rate the latest one with an optional tip. One test reads the fixed data
 * of an existing trainee. The other sets up a fresh trainee by acting as the coach through direct
 * posts. It registers, books, and is accepted, moved on a stage and evaluated. It then drives the
 * reply screen and checks both the student's view and the coach's balance.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jm.dschoolapp.LessonReview;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.TestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest extends TestSupport {

	/**
	 * The coach's login pairs. coach() puts them in front of each form so that posts act as this
	 * coach.
	 */
	private static final String[] COACH = {"mobile", "13900000001", "password", "coach123"};

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private static MainActivity reviewTab(String mobile, String password) {
		MainActivity main = start(MainActivity.class, loggedIn(MainActivity.class, mobile, password, true));
		main.findViewById(R.id.main_schedule_icon).performClick();
		return main;
	}

	private static String coach(String endpoint, String... more) {
		// Copies the credentials into a longer array and appends the extra pairs, keeping the
		// key/value order post() expects.
		String[] kv = java.util.Arrays.copyOf(COACH, COACH.length + more.length);
		System.arraycopy(more, 0, kv, COACH.length, more.length);
		return post(endpoint, kv);
	}

	// job 12: the four stages and the coach's reviews of seed trainee 13800000002 (stage 2)
	@Test
	public void showsStagesAndReviews() {
		MainActivity main = reviewTab("13800000002", "student123");
		waitUntil(() -> text(main, R.id.stage_one_title).equals("合格"));
		assertEquals("2015-03-10", text(main, R.id.stage_one_message));
		assertEquals("在学", text(main, R.id.stage_two_title));
		assertEquals("未开始", text(main, R.id.stage_three_title));
		assertEquals("未开始", text(main, R.id.stage_four_title));
		ListView two = main.findViewById(R.id.stage_two_list_view);
		assertEquals(View.VISIBLE, two.getVisibility());
		assertEquals(1, two.getAdapter().getCount());
		View row = two.getAdapter().getView(0, null, two);
		assertEquals("2015-03-15 15:30:00", text(row, R.id.content));
		assertEquals("3", text(row, R.id.grade));
		assertEquals("4", text(row, R.id.score));
		assertEquals("上课", text(row, R.id.type));
		// The newest evaluation has no reply yet, so the entry to reply is shown.
		assertEquals("未回评", text(main, R.id.last_evaluation_status));
		assertEquals("2015-03-15 15:30:00", text(main, R.id.last_evaluation_date));
		assertEquals("倒车入库还需多练", text(main, R.id.last_evaluation_summary));
		assertEquals(View.VISIBLE, main.findViewById(R.id.pending_evaluation).getVisibility());
	}

	// job 12: replying to the coach's newest review with stars, text and a tip
	@Test
	public void repliesWithTip() throws Exception {
		String mobile = newStudent();
		post("Reservation", "mobile", mobile, "password", "abc123", "cid", "101", "aidItem", "0,0,0,0,0,5,1");
		// The coach's list of applicants gives the new trainee's uid, which the coach endpoints
		// below need. If the mobile is missing, uid stays empty.
		JSONArray rows = new JSONObject(coach("TraineeList", "filter_r", "1", "start", "0", "count", "100")).getJSONArray("rows");
		String uid = "";
		for (int i = 0; i < rows.length(); i++)
			if (rows.getJSONObject(i).getString("mobile").equals(mobile)) uid = rows.getJSONObject(i).getString("uid");
		coach("InvitesEntries", "uid", uid);
		coach("NextStep", "uid", uid);
		coach("Tucao", "toId", uid, "direction", "1", "starsA", "3", "starsB", "4", "des", "直线行驶要稳");
		// The balance is read before the reply so the tip can be checked as a difference.
		int balance = new JSONObject(coach("CoachSelfInfo")).getInt("balance");

		MainActivity main = reviewTab(mobile, "abc123");
		waitUntil(() -> text(main, R.id.last_evaluation_status).equals("未回评"));
		assertEquals("直线行驶要稳", text(main, R.id.last_evaluation_summary));
		main.findViewById(R.id.pending_evaluation).performClick();
		Intent open = nextStarted(main);
		assertEquals("101", open.getStringExtra("id"));
		assertEquals(text(main, R.id.last_evaluation_date), open.getStringExtra("date"));
		MainPager3InfoActivity reply = start(MainPager3InfoActivity.class, open);
		((RatingBar) reply.findViewById(R.id.attitude_star)).setRating(4);
		((RatingBar) reply.findViewById(R.id.importance_star)).setRating(5);
		((TextView) reply.findViewById(R.id.review_content)).setText("谢谢教练");
		for (int i = 0; i < 3; i++) reply.findViewById(R.id.submit_button).performClick();
		reply.findViewById(R.id.cancel_button).performClick();
		// Three submits followed by one cancel leave a tip of 20.
		assertEquals("20", text(reply, R.id.result_value));
		reply.findViewById(R.id.red_bag_button).performClick();
		assertEquals("回评成功", toast());
		assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());
		// The tip reaches the coach's balance on the server.
		assertEquals(balance + 20, new JSONObject(coach("CoachSelfInfo")).getInt("balance"));

		shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(reply).getResultIntent());
		ListView one = main.findViewById(R.id.stage_one_list_view);
		// Returning the reply's result makes the tab reload until the entry shows as replied.
		waitUntil(() -> one.getAdapter().getCount() == 1 && ((LessonReview) one.getAdapter().getItem(0)).isReplied());
		waitUntil(() -> text(main, R.id.last_evaluation_status).equals("已回评"));
		assertEquals("直线行驶要稳", text(main, R.id.last_evaluation_summary));
		assertEquals(View.GONE, main.findViewById(R.id.pending_evaluation).getVisibility());
	}
}
