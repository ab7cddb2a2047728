/*
 * Covers signing up with a coach from the coach list and how server refusals are shown. openCoach
 * logs in, opens the list tab, waits for all six rows, and starts the coach detail from the intent
 * the sixth row launches. The tests then read the detail fields and either sign up, checking the
 * coach's applicant list, or trigger refusals and compare the toasts with the server's messages.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jm.dschoolapp.R;
import com.jm.dschoolapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends TestSupport {

	// job 10: a coach row opens the coach's details; signing up makes the student an application of that coach
	@Test
	public void coachDetailAndSignUp() {
		String m = newStudent();
		MainPager2InfoActivity info = openCoach(m, "abc123");
		waitUntil(() -> text(info, R.id.name_text).equals("赵敏"));
		assertEquals("通达驾校", text(info, R.id.coach_phone));
		assertEquals("教龄1年", text(info, R.id.coach_course_name));
		assertEquals("4550", text(info, R.id.coach_course_time));
		assertEquals("13900000006", text(info, R.id.coach_rating));
		assertEquals("新教练，价格实惠", text(info, R.id.coach_gender));
		info.findViewById(R.id.contact_button).performClick();
		assertEquals(MsgDialog.class.getName(), nextStarted(info).getComponent().getClassName());
		// Pressing sign up opens the message dialog and adds the student to the coach's applicants
		// on the server.
		assertTrue(applications().contains(m));
	}

	// rules: a refused sign-up and a refused login show the server's msg
	@Test
	public void refusalsShowServerMessage() {
		String m = newStudent();
		post("Reservation", "mobile", m, "password", "abc123", "cid", "106", "aidItem", "0,0,0,0,0,0,0");
		// Finds the uid of this student's entry: a "uid" field followed, within the same JSON
		// object, by the mobile. Accepting that uid makes a second sign-up be refused.
		Matcher uid = Pattern.compile("\"uid\":(\\d+)[^}]*" + m).matcher(applications());
		uid.find();
		post("InvitesEntries", "mobile", "13900000006", "password", "coach123", "uid", uid.group(1));
		MainPager2InfoActivity info = openCoach(m, "abc123");
		info.findViewById(R.id.contact_button).performClick();
		assertEquals("你已经是赵敏教练的学员了", toast());
		// Starting main with a wrong password makes the server refuse the login, and its message
		// is shown as a toast.
		start(MainActivity.class, loggedIn(MainActivity.class, m, "wrong123", true));
		assertEquals("手机号或密码错误", toast());
	}

	private static MainPager2InfoActivity openCoach(String mobile, String password) {
		MainActivity main = start(MainActivity.class, loggedIn(MainActivity.class, mobile, password, true));
		main.signupTab.performClick();
		waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_pager + ":1") != null);
		CoachListFragment list = (CoachListFragment) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_pager + ":1");
		waitUntil(() -> list.adapter.getCount() == 6);
		// The sixth row (index 5) is expected to be coach 106 with star "0". Clicking its box area
		// opens the detail.
		View row = list.adapter.getView(5, null, null);
		assertEquals("赵敏", text(row, R.id.name));
		row.findViewById(R.id.box).performClick();
		Intent opened = nextStarted(main);
		assertEquals("106", opened.getStringExtra("id"));
		assertEquals("0", opened.getStringExtra("star"));
		return start(MainPager2InfoActivity.class, opened);
	}

	private static String applications() {
		// Fetches up to 100 of this coach's applicants as raw JSON, for contains and regex checks.
		return post("TraineeList", "mobile", "13900000006", "password", "coach123", "filter_r", "1", "count", "100");
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
}
