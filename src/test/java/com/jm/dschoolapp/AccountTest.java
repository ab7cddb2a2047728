/*
 * Robolectric tests for logging in, registering and resetting a password against the test server,
 * driving the real screens through their fields and buttons. fill types values into the fields in
 * a fixed order, click presses a button, and opened checks both the started main screen and the
 * single saved row in login_info. A saved login carries over between the steps of one test, so a
 * test deletes the row wherever a later step must start without one.
 */
package com.jm.dschoolapp;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends TestSupport {

	/**
	 * fill writes into these ids in order, so on every screen the first value is the mobile and
	 * the second the password; the third and fourth take whatever that screen keeps there, such as
	 * the name on the register screen.
	 */
	private static final int[] FIELDS = {R.id.txt_mobile, R.id.txt_password, R.id.txt_code, R.id.txt_invite};

	private static <T extends Activity> T fill(T a, String... values) {
		// Only as many fields as values are set: fill(reg, mobile) replaces the mobile and leaves
		// the other fields as they were typed before.
		for (int i = 0; i < values.length; i++) ((EditText) a.findViewById(FIELDS[i])).setText(values[i]);
		return a;
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	private static LoginActivity login(String mobile, String password) {
		LoginActivity a = fill(start(LoginActivity.class, null), mobile, password);
		click(a, R.id.btn_login);
		return a;
	}

	private static LoginUser opened(Intent intent, Class<?> main, String mobile, int isStu) {
		assertEquals(main.getName(), intent.getComponent().getClassName());
		LoginUser user = (LoginUser) intent.getSerializableExtra("login");
		assertEquals(mobile + " " + isStu, user.getMobile() + " " + user.getIsStu());
		Cursor c = ((MyApp) RuntimeEnvironment.getApplication()).getDatabase()
				.rawQuery("select mobile, state, isStu from login_info", null);
		c.moveToFirst();
		// All four checks go into one string, so a mismatch shows every value at once; for student
		// 13800000001 the expected text is "13800000001 1 1 1", where the last 1 is the row count.
		assertEquals(mobile + " 1 " + isStu + " 1", c.getString(0) + " " + c.getInt(1) + " " + c.getInt(2) + " " + c.getCount());
		c.close();
		return user;
	}

	// job 2: log in as a student and as a coach, a wrong password, a saved login
	@Test
	public void login() {
		login("13800000001", "wrong123");
		assertEquals("手机号或密码错误", toast());
		opened(nextStarted(login("13800000001", "student123")), com.jm.dschoolapp.student.MainActivity.class, "13800000001", 1);
		((MyApp) RuntimeEnvironment.getApplication()).getDatabase().execSQL("delete from login_info");
		// The row was deleted just before, so the coach login leaves the only saved row, which the
		// last step relies on.
		opened(nextStarted(login("13900000001", "coach123")), com.jm.dschoolapp.teacher.MainActivity.class, "13900000001", 0);
		// A new login screen with no typed fields opens the coach main screen from that saved row
		// once it gains window focus.
		opened(nextStarted(Robolectric.buildActivity(LoginActivity.class).setup().windowFocusChanged(true).get()), com.jm.dschoolapp.teacher.MainActivity.class, "13900000001", 0);
	}

	// job 3: register a student: fields checked first, then the main screen; the server refuses a taken mobile
	@Test
	public void register() {
		String mobile = newMobile();
		// The first mobile has ten digits and is rejected with a toast; the fourth value fills the
		// referrer field.
		RegActivity reg = fill(start(RegActivity.class, null), "1380000000", "abc123", "张三丰", "13800000001");
		click(reg, R.id.btn_to_reg);
		assertEquals("登录名只能是手机号码", toast());
		// Only the mobile is replaced; the password, name and referrer typed above stay in place.
		click(fill(reg, mobile), R.id.btn_to_reg);
		assertEquals("张三丰", opened(nextStarted(reg), com.jm.dschoolapp.student.MainActivity.class, mobile, 1).getTrueName());
		// The same mobile again, this time with no referrer, so the refusal comes from the server.
		click(fill(start(RegActivity.class, null), mobile, "abc123", "张三丰", ""), R.id.btn_to_reg);
		assertEquals("该手机号已注册", toast());
	}

	// the register checks and their messages, in order
	@Test
	public void registerRules() {
		String m = newMobile();
		// Each row holds the mobile, password, name, referrer and the expected toast; the limits
		// are tried just outside their range, such as a 5 and a 21 character password, a 1 and an
		// 11 character name, and a 12-digit mobile.
		String[][] cases = {
				{"", "abc123", "张三", "", "必填字段没有填写完整"}, {m, "", "张三", "", "必填字段没有填写完整"},
				{m, "abc123", "", "", "必填字段没有填写完整"}, {"12800000000", "abc123", "张三", "", "登录名只能是手机号码"},
				{"138000000001", "abc123", "张三", "", "登录名只能是手机号码"}, {m, "abc12", "张三", "", "密码只能是6-20位的数字、字母"},
				{m, "abc_123", "张三", "", "密码只能是6-20位的数字、字母"}, {m, "a1234567890123456789x", "张三", "", "密码只能是6-20位的数字、字母"},
				{m, "abc123", "张", "", "真实姓名只能是2-10位中文"}, {m, "abc123", "Zhang", "", "真实姓名只能是2-10位中文"},
				{m, "abc123", "张三李四王五赵六钱七孙", "", "真实姓名只能是2-10位中文"}, {m, "abc123", "张三", "1380000000", "推荐人只能是手机号码"}};
		// One screen serves every case, since fill replaces all four fields each time.
		RegActivity reg = start(RegActivity.class, null);
		for (String[] c : cases) {
			click(fill(reg, c[0], c[1], c[2], c[3]), R.id.btn_to_reg);
			// The joined case is the assertion message, so a failure names its row.
			assertEquals(String.join("|", c), c[4], toast());
		}
		// No dialog appeared at any point, so none of the cases got as far as showing one.
		assertNull(ShadowDialog.getLatestDialog());
	}

	// job 4: reset a password: a code the server did not send is refused; the SMS code sets the new password
	@Test
	public void resetPassword() {
		String mobile = newStudent();
		// The code 1234 was never sent for this mobile, so the server refuses it.
		PassActivity pass = fill(start(PassActivity.class, null), mobile, "new123", "1234");
		click(pass, R.id.btn_to_pass);
		assertEquals("验证码错误", toast());
		click(pass, R.id.btn_get_code);
		assertEquals("发送验证码成功", toast());
		// Typed again with the code that server().code returns for this mobile.
		click(fill(pass, mobile, "new123", server().code(mobile)), R.id.btn_to_pass);
		opened(nextStarted(pass), com.jm.dschoolapp.student.MainActivity.class, mobile, 1);
		((MyApp) RuntimeEnvironment.getApplication()).getDatabase().execSQL("delete from login_info");
		// After the saved row is deleted, logging in with the new password shows the reset reached
		// the server.
		opened(nextStarted(login(mobile, "new123")), com.jm.dschoolapp.student.MainActivity.class, mobile, 1);
	}

	// the SMS and reset checks and their messages; the server refuses a mobile without an account
	@Test
	public void resetRules() {
		PassActivity pass = start(PassActivity.class, null);
		click(pass, R.id.btn_get_code);
		assertEquals("登录名没有填写", toast());
		// Only the mobile is filled; the send-code checks run on it alone.
		click(fill(pass, "1380000000"), R.id.btn_get_code);
		assertEquals("登录名只能是手机号码", toast());
		click(fill(pass, newMobile()), R.id.btn_get_code);
		assertEquals("该手机号未注册", toast());
		String m = newMobile();
		// Each row holds the mobile, new password, code and the expected toast; codes of three
		// characters, five characters or with a letter all fail the four-digit rule.
		String[][] cases = {
				{"", "abc123", "1234", "必填字段没有填写完整"}, {m, "", "1234", "必填字段没有填写完整"},
				{m, "abc123", "", "必填字段没有填写完整"}, {"23800000000", "abc123", "1234", "登录名只能是手机号码"},
				{m, "abc 123", "1234", "密码只能是6-20位的数字、字母"}, {m, "abc123", "123", "验证码只能是四位数字"},
				{m, "abc123", "12a4", "验证码只能是四位数字"}, {m, "abc123", "12345", "验证码只能是四位数字"}};
		for (String[] c : cases) {
			click(fill(pass, c[0], c[1], c[2]), R.id.btn_to_pass);
			assertEquals(String.join("|", c), c[3], toast());
		}
		assertNull(ShadowDialog.getLatestDialog());
	}

	// when the server cannot be reached, each request shows its error message
	@Test
	public void serverUnreachable() {
		String address = com.jm.dschoolapp.config.AppConfig.serverAddress;
		// Port 1 on the loopback address serves as the unreachable server, so every request takes
		// its error path.
		com.jm.dschoolapp.config.AppConfig.serverAddress = "127.0.0.1:1";
		try {
			login("13800000001", "student123");
			assertEquals("系统请求错误", toast());
			click(fill(start(RegActivity.class, null), newMobile(), "abc123", "张三", ""), R.id.btn_to_reg);
			assertEquals("系统请求错误", toast());
			PassActivity pass = fill(start(PassActivity.class, null), "13800000001", "abc123", "1234");
			click(pass, R.id.btn_get_code);
			assertEquals("发送验证码失败", toast());
			click(pass, R.id.btn_to_pass);
			assertEquals("系统请求错误", toast());
		} finally {
			// Restored in finally because the address is a static that later tests share, and an
			// assertion may fail first.
			com.jm.dschoolapp.config.AppConfig.serverAddress = address;
		}
	}
}
