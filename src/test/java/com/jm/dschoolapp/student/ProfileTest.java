/*
 * Tests the student's profile: the info shown on the settings page, logging out, and changing
 * name, password and photo. Each test registers a fresh account on the server, so server-side
 * changes can be checked afterwards by posting TraineeInfo. Where local storage matters, db()
 * first inserts a login_info row. The edit screen opens each change dialog by intent; the test
 * starts the dialog, fills it, and returns its result to the edit screen, which then talks to the
 * server.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.jm.dschoolapp.LoginActivity;
import com.jm.dschoolapp.MyApp;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends TestSupport {

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Adds a row to login_info for this mobile, so later checks can see the app update or clear
	 * it.
	 */
	private static SQLiteDatabase db(String mobile) {
		SQLiteDatabase db = ((MyApp) RuntimeEnvironment.getApplication()).getDatabase();
		db.execSQL("insert into login_info(uid, mobile, password, trueName, sex, state, isStu) values(?, ?, ?, ?, ?, ?, ?)",
				new Object[] {0, mobile, "abc123", "", "", 1, 1});
		return db;
	}

	private static MainPager4InfoActivity edit(String mobile) {
		// Opens the edit screen with an empty photo URL and the registered name, as the settings
		// page would pass them.
		return start(MainPager4InfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainPager4InfoActivity.class)
				.putExtra("login", loggedIn(MainActivity.class, mobile, "abc123", true).getSerializableExtra("login"))
				.putExtra("faceUrl", "").putExtra("nameS", "测试学员"));
	}

	private static ChangePassDialog passDialog(Intent open, String old, String pass, String confirm) {
		ChangePassDialog d = start(ChangePassDialog.class, open);
		((TextView) d.findViewById(R.id.name_field)).setText(old);
		((TextView) d.findViewById(R.id.new_pass_field)).setText(pass);
		((TextView) d.findViewById(R.id.confirm_pass_field)).setText(confirm);
		// Clicking confirm runs the dialog's checks. On failure the dialog shows a toast and stays
		// open.
		d.findViewById(R.id.confirm_button).performClick();
		return d;
	}

	private static void changePass(MainPager4InfoActivity edit, String old, String pass) {
		edit.findViewById(R.id.share_button).performClick();
		Intent open = nextStarted(edit);
		ChangePassDialog d = passDialog(open, old, pass, pass);
		// Passing the dialog's result to the edit screen makes it send the change to the server.
		shadowOf(edit).receiveResult(open, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
	}

	// job 13: personal info from TraineeInfo, then logout
	@Test
	public void showsInfoAndLogsOut() {
		String mobile = newStudent();
		// A second account names this one as its referrer, which is why the count reads "1人".
		post("TraineeReg", "mobile", newMobile(), "password", "abc123", "realName", "推荐的", "sex", "0", "rMobile", mobile, "pushToken", "");
		SQLiteDatabase db = db(mobile);
		MainActivity main = start(MainActivity.class, loggedIn(MainActivity.class, mobile, "abc123", true));
		main.findViewById(R.id.main_settings_icon).performClick();
		waitUntil(() -> text(main, R.id.personal_info_number).equals("星途号：" + mobile));
		assertEquals("测试学员", text(main, R.id.personal_info_name));
		assertEquals("0元", text(main, R.id.red_bag_balance));
		assertEquals("1人", text(main, R.id.red_bag_count));
		main.findViewById(R.id.logout).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否登出系统？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
		assertTrue(main.isFinishing());
		// After confirming logout, the stored login row is deleted.
		assertEquals(0, DatabaseUtils.queryNumEntries(db, "login_info"));
	}

	// job 14: change name through ChangeNameDialog
	@Test
	public void changesName() {
		String mobile = newStudent();
		MainPager4InfoActivity edit = edit(mobile);
		edit.findViewById(R.id.pay_button).performClick();
		Intent open = nextStarted(edit);
		ChangeNameDialog d = start(ChangeNameDialog.class, open);
		assertEquals("测试学员", text(d, R.id.name_field));
		((TextView) d.findViewById(R.id.name_field)).setText("张新名");
		d.findViewById(R.id.confirm_button).performClick();
		shadowOf(edit).receiveResult(open, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
		assertEquals("修改成功", toast());
		assertEquals("张新名", text(edit, R.id.name_text));
		// Reading the profile back from the server shows the new name was saved there, not only on
		// screen.
		assertTrue(post("TraineeInfo", "mobile", mobile, "password", "abc123").contains("\"name\":\"张新名\""));
	}

	// job 14: change password: wrong old password, then success saved in login_info
	@Test
	public void changesPassword() {
		String mobile = newStudent();
		SQLiteDatabase db = db(mobile);
		MainPager4InfoActivity edit = edit(mobile);
		changePass(edit, "abc999", "xyz789");
		assertEquals("旧密码不正确", toast());
		// The wrong old password is rejected with a toast before a second attempt succeeds. The
		// success is checked locally and by logging in to the server with the new password.
		changePass(edit, "abc123", "xyz789");
		assertEquals("修改成功", toast());
		assertEquals("xyz789", DatabaseUtils.stringForQuery(db, "select password from login_info where mobile = ?", new String[] {mobile}));
		assertTrue(post("TraineeInfo", "mobile", mobile, "password", "xyz789").contains("\"success\":true"));
		edit.findViewById(R.id.back_button).performClick();
		// Going back passes the new password to the caller in the result intent.
		assertEquals("xyz789", shadowOf(edit).getResultIntent().getStringExtra("password"));
	}

	// job 14: change photo: picker, crop, upload
	@Test
	public void changesPhoto() {
		String mobile = newStudent();
		MainPager4InfoActivity edit = edit(mobile);
		edit.findViewById(R.id.contact_button).performClick();
		Intent pick = nextStarted(edit);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());
		Uri picked = Uri.parse("content://media/external/images/media/7");
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		Intent crop = nextStarted(edit);
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(picked, crop.getData());
		assertEquals(200, crop.getIntExtra("outputX", 0));
		assertTrue(crop.getBooleanExtra("return-data", false));
		Bitmap face = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		face.eraseColor(Color.BLUE);
		// The crop result carries the image as a Bitmap under "data", because the crop intent asks
		// for return-data.
		shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", face));
		assertEquals("修改成功", toast());
		// The cropped image is written to external storage before upload. The server then stores a
		// generated photo path.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "tempFace.jpg").length() > 0);
		assertTrue(post("TraineeInfo", "mobile", mobile, "password", "abc123").matches(".*\"photo\":\"photo/u\\d+_\\d+\\.jpg\".*"));
	}

	// rule: the change-password dialog's checks and messages
	@Test
	public void passwordDialogChecks() {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), ChangePassDialog.class);
		// Each row holds old, new, repeat and the expected toast. The length limit is 6 to 15: 5
		// and 16 characters are refused, and only letters and digits are allowed.
		String[][] cases = {{"", "abc456", "abc456", "请输入完整"}, {"abc123", "", "", "请输入完整"},
				{"abc123", "abc456", "abc457", "两次输入不相同"}, {"abc123", "abc123", "abc123", "原密码和新密码不可相同"},
				{"abc123", "abc45", "abc45", "只允许6-15位的英文和数字组合"}, {"abc123", "abc4567890123456", "abc4567890123456", "只允许6-15位的英文和数字组合"},
				{"abc123", "abc_456", "abc_456", "只允许6-15位的英文和数字组合"}};
		for (String[] c : cases) {
			ChangePassDialog d = passDialog(open, c[0], c[1], c[2]);
			assertEquals(c[3], toast());
			assertFalse(d.isFinishing());
		}
		// Fifteen characters is the longest accepted. The dialog returns both passwords rather
		// than changing anything itself.
		ChangePassDialog d = passDialog(open, "abc123", "abc456789012345", "abc456789012345");
		assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
		assertEquals("abc123", shadowOf(d).getResultIntent().getStringExtra("oPass"));
		assertEquals("abc456789012345", shadowOf(d).getResultIntent().getStringExtra("nPass"));
	}
}
