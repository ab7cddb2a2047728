/*
 * Runs the coach side of the app under Robolectric. Each test logs in as a fixed coach mobile,
 * drives tabs, list rows and detail screens, and checks what they show against direct calls to the
 * same backend through post and call. The applicant helper builds trainees in a chosen state, and
 * step reads their stage back. A child activity is started by hand from the intent its parent
 * fired, and its result is handed back with receiveResult, because Robolectric does not deliver
 * either step on its own.
 */
package com.jm.dschoolapp.teacher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jm.dschoolapp.LoginActivity;
import com.jm.dschoolapp.MyApp;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.TestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoachTest extends TestSupport {

	/**
	 * The password every coach login here uses; profilePasswordLogout changes it and restores it
	 * on the server before it finishes.
	 */
	private static final String PW = "coach123";
	private static final int OK = Activity.RESULT_OK;

	private static MainActivity main(String mobile, String password) {
		return start(MainActivity.class, loggedIn(MainActivity.class, mobile, password, false));
	}

	@SuppressWarnings("unchecked")
	private static <T extends Fragment> T tab(MainActivity a, int i) {
		// A one-element array lets the lambda keep the fragment it found, since a captured local
		// must be effectively final. The wait also requires the fragment's view, because callers
		// read widgets from it at once.
		Fragment[] f = new Fragment[1];
		// Pager positions follow the titles in newsRowsOpenTabs: 0 news, 1 trainees, 2 work, 3
		// settings.
		waitUntil(() -> (f[0] = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i)) != null
				&& f[0].getView() != null);
		return (T) f[0];
	}

	/**
	 * A reply that is not a JSON object throws JSONException, which fails the test.
	 */
	private static JSONObject call(String endpoint, String... kv) throws Exception {
		return new JSONObject(post(endpoint, kv));
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/**
	 * Formats row i, a String array, as for example "[a, b, c]". A list that is still too short
	 * gives "", so a waitUntil on contains keeps waiting instead of throwing.
	 */
	private static String row(List<?> items, int i) {
		return items.size() > i ? Arrays.toString((String[]) items.get(i)) : "";
	}

	/**
	 * Fills the old, new and confirm fields in that order. s needs at least three values, or an
	 * ArrayIndexOutOfBoundsException follows.
	 */
	private static void type(Activity d, String... s) {
		int[] ids = {R.id.oldPasswordText, R.id.newPasswordText, R.id.confirmPasswordText};
		for (int i = 0; i < 3; i++) ((EditText) d.findViewById(ids[i])).setText(s[i]);
	}

	/**
	 * Registers a student, applies them to coach cid, and finds them as the first row of that
	 * coach's pending list. If steps is -1 they stay pending, 0 accepts them, and n > 0 also calls
	 * NextStep n times, so steps 2 means one InvitesEntries and two NextStep calls.
	 */
	private static String[] applicant(String coach, String cid, int steps) throws Exception {
		String s = newStudent();
		// These choices are what acceptApplication later expects the detail screen to show for
		// pickup, the second option and the day count.
		post("Reservation", "mobile", s, "password", "abc123", "cid", cid, "aidItem", "1,0,1,0,3,5,1");
		JSONObject r = call("TraineeList", "mobile", coach, "password", PW, "start", "0", "count", "1", "filter_r", "1")
				.getJSONArray("rows").getJSONObject(0);
		// The coach's first pending row must be the student just made, so this relies on the
		// newest applicant coming first.
		assertEquals(s, r.getString("mobile"));
		String uid = r.getString("uid");
		if (steps >= 0) post("InvitesEntries", "mobile", coach, "password", PW, "uid", uid);
		for (int i = 0; i < steps; i++) post("NextStep", "mobile", coach, "password", PW, "uid", uid);
		return new String[] {s, uid};
	}

	private static String step(String coach, String uid) throws Exception {
		return call("TraineeFace", "mobile", coach, "password", PW, "uid", uid).getString("step");
	}

	@Test // job 15: news tab rows; a row of type 31/32/33 opens the trainees / work / settings tab
	public void newsRowsOpenTabs() throws Exception {
		MainActivity a = main("13900000006", PW);
		InformationListFragment f = tab(a, 0);
		// Fetches the same first page of eight that the tab requests, so rows can be compared one
		// by one once the tab holds that many.
		JSONArray rows = call("InformationList", "mobile", "13900000006", "password", PW, "start", "0", "count", "8").getJSONArray("rows");
		waitUntil(() -> f.items.size() == rows.length());
		// Types 31, 32 and 33 map to pager pages 1, 2 and 3 through indexOf + 1. titles[page] is
		// the title-bar text for each page.
		List<String> types = Arrays.asList("31", "32", "33"), seen = new ArrayList<>();
		String[] titles = {"最新资讯", "学员", "我的工作", "个人设置"};
		int page = 0;
		for (int i = 0; i < rows.length(); i++) {
			JSONObject n = rows.getJSONObject(i);
			View v = f.adapter.getView(i, null, null);
			assertEquals(n.getString("title"), text(v, R.id.title));
			assertEquals(n.getString("sendTime"), text(v, R.id.content));
			v.findViewById(R.id.box).performClick();
			seen.add(n.getString("type"));
			// A row of any other type leaves page unchanged, so the pager must stay where the
			// previous click put it. For example, rows typed 31 then 1 both expect page 1.
			if (types.contains(seen.get(i))) page = types.indexOf(seen.get(i)) + 1;
			assertEquals(page, a.pager.getCurrentItem());
			assertEquals(titles[page], text(a, R.id.titleText));
		}
		// Without this, a page lacking one of the three types would pass without testing that
		// jump.
		assertTrue(seen.containsAll(types));
	}

	@Test // job 16: trainee tab rows; opening an application and accepting it
	public void acceptApplication() throws Exception {
		String c = "13900000003";
		// steps -1 leaves the applicant pending, which is the state the trainee tab's first row
		// must show.
		String[] s = applicant(c, "103", -1);
		MainActivity a = main(c, PW);
		a.tabStudents.performClick();
		assertEquals("学员", text(a, R.id.titleText));
		TraineeListFragment2 f = tab(a, 1);
		waitUntil(() -> row(f.items, 0).contains(s[0]));
		View v = f.adapter.getView(0, null, null);
		assertEquals("测试学员", text(v, R.id.name));
		assertEquals(s[0], text(v, R.id.detail));
		// A pending row hides its time label; after acceptance it shows the step text checked at
		// the end.
		assertEquals(View.GONE, v.findViewById(R.id.time).getVisibility());
		v.findViewById(R.id.box).performClick();
		// nextStarted gives the intent a fired; the test starts that activity itself.
		Intent open = nextStarted(a);
		assertEquals(MainPager2InfoActivity.class.getName(), open.getComponent().getClassName());
		MainPager2InfoActivity p = start(MainPager2InfoActivity.class, open);
		waitUntil(() -> s[0].equals(text(p, R.id.idText)));
		assertEquals("测试学员", text(p, R.id.nameText));
		assertEquals("需要包接送", text(p, R.id.detailText1));
		assertEquals("不需要", text(p, R.id.detailText2));
		assertEquals("3天", text(p, R.id.detailText5));
		p.findViewById(R.id.firstButton).performClick();
		assertEquals("接受成功", toast());
		assertTrue(p.isFinishing());
		assertEquals(OK, shadowOf(p).getResultCode());
		// Reads the step from the server, independently of the UI: acceptance makes it 0.
		assertEquals("0", step(c, s[1]));
		// Handing the result back makes the list reload; the wait then watches index 4 of the row
		// array, which holds the step.
		shadowOf(a).receiveResult(open, OK, shadowOf(p).getResultIntent());
		waitUntil(() -> "0".equals(((String[]) f.items.get(0))[4]));
		assertEquals("待开始", text(f.adapter.getView(0, null, null), R.id.time));
	}

	@Test // job 17: work tab; commenting on a trainee, then moving them to the next step
	public void commentAndNextStep() throws Exception {
		String c = "13900000004";
		// One NextStep after acceptance puts the trainee at stage one, which the row's time label
		// shows.
		String[] s = applicant(c, "104", 1);
		MainActivity a = main(c, PW);
		a.tabWork.performClick();
		assertEquals("我的工作", text(a, R.id.titleText));
		TraineeListFragment f = tab(a, 2);
		waitUntil(() -> row(f.items, 0).contains(s[0]));
		View v = f.adapter.getView(0, null, null);
		assertEquals("科目一", text(v, R.id.time));
		v.findViewById(R.id.box).performClick();
		Intent open = nextStarted(a);
		// The row click passes the trainee's uid under the extra "id".
		assertEquals(s[1], open.getStringExtra("id"));
		MainPager3InfoActivity p = start(MainPager3InfoActivity.class, open);
		// The rating layout becomes visible once the detail has loaded, so the checks below wait
		// for it.
		waitUntil(() -> p.findViewById(R.id.ratingLayout).getVisibility() == View.VISIBLE);
		assertEquals(s[0], text(p, R.id.idText));
		assertEquals("男", text(p, R.id.classText));
		assertEquals(View.GONE, p.findViewById(R.id.commentLayout).getVisibility());
		// The comment form stays hidden until thirdButton opens it.
		p.findViewById(R.id.thirdButton).performClick();
		((RatingBar) p.findViewById(R.id.ratingBar1)).setRating(4);
		((RatingBar) p.findViewById(R.id.ratingBar2)).setRating(2);
		((EditText) p.findViewById(R.id.commentText)).setText("倒车入库要多练");
		p.findViewById(R.id.sendCommentButton).performClick();
		assertEquals("点评成功", toast());
		assertTrue(p.isFinishing());
		assertEquals(OK, shadowOf(p).getResultCode());
		// Reads the review back through the student's own login; the newest stage-one review is
		// expected first.
		JSONObject r = call("TraineeReviewsList", "mobile", s[0], "password", "abc123").getJSONObject("step1")
				.getJSONArray("rows").getJSONObject(0);
		// Stars 4 and 2 come from the two bars, and des arrives URL-encoded. The leading 3 is the
		// state the screen sends with the comment, which this test never sets.
		assertEquals("3 4 2 倒车入库要多练", r.getInt("state") + " " + r.getInt("starsA") + " " + r.getInt("starsB") + " "
				+ URLDecoder.decode(r.getString("des"), "UTF-8"));
		// The result goes back to MainActivity before the row is opened again, so the second
		// screen starts from the reloaded list.
		shadowOf(a).receiveResult(open, OK, shadowOf(p).getResultIntent());
		f.adapter.getView(0, null, null).findViewById(R.id.box).performClick();
		Intent again = nextStarted(a);
		MainPager3InfoActivity q = start(MainPager3InfoActivity.class, again);
		waitUntil(() -> q.findViewById(R.id.ratingLayout).getVisibility() == View.VISIBLE);
		q.findViewById(R.id.doneButton).performClick();
		assertEquals("安排下一步成功", toast());
		assertEquals(OK, shadowOf(q).getResultCode());
		// doneButton moves the trainee from stage 1 to 2 on the server, and the list row must
		// follow after the result is handed back.
		assertEquals("2", step(c, s[1]));
		shadowOf(a).receiveResult(again, OK, shadowOf(q).getResultIntent());
		waitUntil(() -> "2".equals(((String[]) f.items.get(0))[4]));
		assertEquals("科目二", text(f.adapter.getView(0, null, null), R.id.time));
	}

	@Test // job 18: profile tab, changing the password, logout
	public void profilePasswordLogout() throws Exception {
		String m = "13900000006";
		SQLiteDatabase db = ((MyApp) RuntimeEnvironment.getApplication()).getDatabase();
		// A local login_info row for this coach, so the test can see a password change update it
		// and logout empty the table.
		db.execSQL("insert into login_info(uid, mobile, password, trueName, sex, state, isStu) values(106, ?, ?, '', '', 1, 0)",
				new Object[] {m, PW});
		MainActivity a = main(m, PW);
		a.tabSettings.performClick();
		CoachInfoFragment f = tab(a, 3);
		View v = f.getView();
		// Balance and total are compared with this reply, so the test need not know their values.
		JSONObject info = call("CoachSelfInfo", "mobile", m, "password", PW);
		waitUntil(() -> "赵敏".equals(text(v, R.id.name_text)));
		assertEquals("示例号：" + m, text(v, R.id.mobile_text));
		assertEquals(info.getString("balance") + "元", text(v, R.id.wallet_balance));
		assertEquals(info.getString("total") + "人", text(v, R.id.total_coach));
		assertEquals("1.0", text(v, R.id.version_text));
		v.findViewById(R.id.info_layout).performClick();
		Intent open = nextStarted(a);
		assertEquals("赵敏", open.getStringExtra("nameS"));
		MainPager4InfoActivity p = start(MainPager4InfoActivity.class, open);
		assertEquals("赵敏", text(p, R.id.nameText));
		// The finally block restores PW on the server even when an assertion fails, because other
		// tests log in with PW.
		try {
			p.findViewById(R.id.thirdButton).performClick();
			Intent ask = nextStarted(p);
			ChangePassDialog d = start(ChangePassDialog.class, ask);
			type(d, PW, "newpass6", "newpass6");
			d.findViewById(R.id.firstButton).performClick();
			assertTrue(d.isFinishing());
			// The success toast is expected only after the dialog's result reaches p, so p is the
			// one that asks the server for the change.
			shadowOf(p).receiveResult(ask, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
			assertEquals("修改成功", toast());
			Cursor cur = db.rawQuery("select password from login_info where mobile = ?", new String[] {m});
			assertTrue(cur.moveToFirst());
			assertEquals("newpass6", cur.getString(0));
			assertTrue(call("Login", "mobile", m, "password", "newpass6").getBoolean("success"));
			p.findViewById(R.id.backButton).performClick();
			// Only MainActivity receiving p's result gives a.user the new password.
			shadowOf(a).receiveResult(open, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
			assertEquals("newpass6", a.user.getPassword());
		} finally {
			// If the change never reached the server, this newpass6 login is refused and PW is
			// still in place.
			post("ModifyPassword", "mobile", m, "password", "newpass6", "np", PW);
		}
		// Logout runs after the finally block, so it starts from the restored server password.
		v.findViewById(R.id.logout_layout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否登出系统？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
		assertTrue(a.isFinishing());
		assertEquals(0, db.rawQuery("select * from login_info", null).getCount());
	}

	@Test // rule: the r/p/g filter boxes narrow the trainee list as the server answers
	public void traineeFilters() throws Exception {
		String c = "13900000005";
		// Three trainees, one in each state: pending, part-way after two NextStep calls, and after
		// five. mine[i] pairs with box[i], so the r, p and g boxes each decide whether one of them
		// appears.
		String[] mine = {applicant(c, "105", -1)[0], applicant(c, "105", 2)[0], applicant(c, "105", 5)[0]};
		MainActivity a = main(c, PW);
		TraineeListFragment2 f = tab(a, 1);
		View v = f.getView();
		CheckBox[] box = {v.findViewById(R.id.filter_r_check), v.findViewById(R.id.filter_p_check), v.findViewById(R.id.filter_g_check)};
		// All three boxes start checked, and the first pass checks that before any click.
		boolean[] on = {true, true, true};
		// k of -1 only checks the starting state. The others toggle the boxes: TTT, then FTT, FFT,
		// TFT and TFF.
		for (int k : new int[] {-1, 0, 1, 0, 2}) {
			if (k >= 0) {
				box[k].performClick();
				on[k] = !on[k];
			}
			// The expected rows are what the server returns for the same flags with the page size
			// of 8 the tab asks for.
			JSONArray rows = call("TraineeList", "mobile", c, "password", PW, "start", "0", "count", "8",
					"filter_r", on[0] ? "1" : "0", "filter_p", on[1] ? "1" : "0", "filter_g", on[2] ? "1" : "0").getJSONArray("rows");
			List<String> want = new ArrayList<>();
			for (int i = 0; i < rows.length(); i++) want.add(rows.getJSONObject(i).getString("mobile"));
			waitUntil(() -> {
				List<String> shown = new ArrayList<>();
				// Index 3 of each row array is compared with the server's mobile, in the server's
				// order.
				for (Object r : f.items) shown.add(((String[]) r)[3]);
				return shown.equals(want);
			});
			for (int i = 0; i < 3; i++) {
				assertEquals(on[i], box[i].isChecked());
				// This holds because the three trainees were added last and so fall inside the
				// first page of eight.
				assertEquals(on[i], want.contains(mine[i]));
			}
		}
	}

	@Test // rule: the coach's change-password checks and their messages, then the old password against the login
	public void changePasswordChecks() throws Exception {
		String m = "13900000005";
		MainPager4InfoActivity p = start(MainPager4InfoActivity.class,
				loggedIn(MainPager4InfoActivity.class, m, PW, false).putExtra("faceUrl", "").putExtra("nameS", "陈强"));
		p.findViewById(R.id.thirdButton).performClick();
		Intent ask = nextStarted(p);
		ChangePassDialog d = start(ChangePassDialog.class, ask);
		String bad = "只允许6-15位的英文和数字组合";
		// Each case gives old, new, confirm and the expected toast. The last three are 5 and 16
		// characters long, just outside the 6-15 the message names, and one contains an
		// underscore.
		String[][] cases = {{"", "abc1234", "abc1234", "请输入完整"}, {PW, "", "", "请输入完整"},
				{PW, "abc1234", "abc1235", "两次输入不相同"}, {PW, PW, PW, "原密码和新密码不可相同"},
				{PW, "abc12", "abc12", bad}, {PW, "abcdefghij123456", "abcdefghij123456", bad}, {PW, "abc_1234", "abc_1234", bad}};
		for (String[] k : cases) {
			type(d, k[0], k[1], k[2]);
			d.findViewById(R.id.firstButton).performClick();
			assertEquals(k[3], toast());
			// The dialog stays open after each rejection, so one dialog serves every case.
			assertFalse(d.isFinishing());
		}
		// A wrong old password passes the dialog's own checks, and the 15-character new password
		// is at the upper limit. The dialog finishes with nPass, and only p's server call rejects
		// the old password, after which the login must still accept PW.
		type(d, "wrong12", "abcdefghij12345", "abcdefghij12345");
		d.findViewById(R.id.firstButton).performClick();
		assertTrue(d.isFinishing());
		assertEquals("abcdefghij12345", shadowOf(d).getResultIntent().getStringExtra("nPass"));
		shadowOf(p).receiveResult(ask, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
		assertEquals("旧密码不正确", toast());
		assertTrue(call("Login", "mobile", m, "password", PW).getBoolean("success"));
	}

	@Test // rule: a stale password in the LoginUser: each coach screen toasts the server's msg
	public void staleLoginShowsServerMessage() throws Exception {
		String m = "13900000005", stale = "stale123";
		// Gets the server's reply for a wrong password, so the expected msg is not written into
		// the test.
		String msg = call("CoachSelfInfo", "mobile", m, "password", stale).getString("msg");
		MainActivity a = main(m, stale);
		a.tabSettings.performClick();
		// Waits for four toasts, then every toast shown so far must carry msg, read through
		// reflection on the shadow's text field.
		waitUntil(() -> ShadowToast.shownToastCount() >= 4);
		for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
			assertEquals(msg, ReflectionHelpers.getField(Shadow.extract(t), "text"));
		assertEquals("", text(((CoachInfoFragment) tab(a, 3)).getView(), R.id.name_text));
		assertEquals(0, ((TraineeListFragment) tab(a, 2)).items.size());
		// Clears the toasts recorded so far, so each check below sees only the toast of the screen
		// just started.
		ShadowToast.reset();
		start(MainPager2InfoActivity.class, loggedIn(MainPager2InfoActivity.class, m, stale, false).putExtra("id", "203"));
		assertEquals(msg, toast());
		start(MainPager3InfoActivity.class, loggedIn(MainPager3InfoActivity.class, m, stale, false).putExtra("id", "203"));
		assertEquals(msg, toast());
		MainPager4InfoActivity p = start(MainPager4InfoActivity.class,
				loggedIn(MainPager4InfoActivity.class, m, stale, false).putExtra("faceUrl", "").putExtra("nameS", ""));
		p.findViewById(R.id.thirdButton).performClick();
		Intent ask = nextStarted(p);
		ChangePassDialog d = start(ChangePassDialog.class, ask);
		// The dialog's local checks pass, so the server call p makes with the stale login is the
		// one that shows msg.
		type(d, stale, "abc1234", "abc1234");
		d.findViewById(R.id.firstButton).performClick();
		shadowOf(p).receiveResult(ask, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
		assertEquals(msg, toast());
	}
}
