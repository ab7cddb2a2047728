/*
 * Checks that a push notification makes the student news list reload its first page: the test
 * grows the list past one page, delivers a message through the push agent's handler and waits for
 * the row count to fall back to one page.
 */
package com.jm.dschoolapp;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jm.dschoolapp.student.MainActivity;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends TestSupport {

	// job 6: a push message reloads the first page of the student's news list
	@Test
	public void pushReloadsFirstNewsPage() {
		MyApp app = (MyApp) RuntimeEnvironment.getApplication();
		start(MainActivity.class, loggedIn(MainActivity.class, newStudent(), "abc123", true));
		// Eight rows is one full first page; the second load then shows more rows exist.
		waitUntil(() -> app.studentInformationList != null && rows(app) == 8);
		app.studentInformationList.loadList(1, 8);
		waitUntil(() -> rows(app) > 8);
		// An empty message is delivered; only its arrival matters to this test.
		PushAgent.getInstance(app).getMessageHandler().dealWithNotificationMessage(app, new com.umeng.message.entity.UMessage());
		waitUntil(() -> rows(app) == 8);
		ListView list = list(app);
		// The first data row comes right after the header views, and index 2 of its string array
		// holds the text checked.
		assertEquals("欢迎注册", ((String[]) list.getItemAtPosition(list.getHeaderViewsCount()))[2]);
	}

	private static ListView list(MyApp app) {
		return ((PullToRefreshListView) app.studentInformationList.getView().findViewById(R.id.pullList)).getRefreshableView();
	}

	private static int rows(MyApp app) {
		ListView list = list(app);
		// Counts data rows only, leaving out the header and footer views.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}
}
