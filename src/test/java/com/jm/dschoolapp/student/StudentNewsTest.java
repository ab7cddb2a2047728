/*
 * Drives the student's news tab under Robolectric. A fresh student applies to coach 106, and a
 * coach login then finds and accepts them through direct backend calls. The student's MainActivity
 * must then show a first page of eight news rows, and a ninth row after a pull-up gesture at the
 * list's end.
 */
package com.jm.dschoolapp.student;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jm.dschoolapp.R;
import com.jm.dschoolapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StudentNewsTest extends TestSupport {

	// job 7: the news tab shows the first 8 rows, pulling up appends the next page
	@Test
	public void newsListPages() {
		String m = newStudent();
		post("Reservation", "mobile", m, "password", "abc123", "cid", "106", "aidItem", "0,0,0,0,0,0,0");
		// The pattern takes the first uid whose JSON object contains the new mobile before its
		// closing brace, so a row such as {"uid":1007,...,"mobile":"<m>"} gives 1007.
		Matcher uid = Pattern.compile("\"uid\":(\\d+)[^}]*" + m).matcher(
				post("TraineeList", "mobile", "13900000006", "password", "coach123", "filter_r", "1", "count", "100"));
		// If find fails, group(1) throws IllegalStateException rather than failing an assertion.
		uid.find();
		post("InvitesEntries", "mobile", "13900000006", "password", "coach123", "uid", uid.group(1));
		MainActivity main = start(MainActivity.class, loggedIn(MainActivity.class, m, "abc123", true));
		// FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, and position
		// 0 is the news tab.
		waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_pager + ":0") != null);
		InformationListFragment news = (InformationListFragment) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_pager + ":0");
		waitUntil(() -> news.items.size() == 8);
		assertEquals("报名成功", title(news, 0));
		assertEquals("春季报名优惠", title(news, 7));
		ListView list = news.listView.getRefreshableView();
		// Scrolls so that the last rows are visible, so the drag below is a pull-up at the list's
		// end.
		list.setSelection(list.getCount() - 2);
		waitUntil(() -> list.getLastVisiblePosition() >= list.getCount() - 2);
		drag(news.listView);
		waitUntil(() -> news.items.size() == 9);
		assertEquals("欢迎使用本应用", title(news, 8));
	}

	private static String title(InformationListFragment f, int row) {
		return ((TextView) f.adapter.getView(row, null, null).findViewById(R.id.title)).getText().toString();
	}

	/**
	 * Sends a down, 24 moves and an up at x 100, starting 10 px above v's bottom and rising 10 px
	 * every 10 ms. On a 500 px view the finger goes from y 490 to y 240 in 250 ms.
	 */
	private static void drag(View v) {
		long t = SystemClock.uptimeMillis();
		int y = v.getHeight() - 10;
		for (int i = 0; i <= 25; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 25 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 100, y - i * 10, 0));
		}
	}
}
