/*
 * Checks the price arithmetic on the coach detail, price calculator and custom plan screens. These
 * screens read their fees from the app config, so @Before waits until the config has loaded. Each
 * screen is started with a login whose schedule string presets its choices. The tests tick options
 * and step day counts, and compare the totals shown after each step. The numbers imply 4550 at the
 * base level plus 100 per level, 150 per day, and options worth 600, 20, 100 and 600.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jm.dschoolapp.LoginUser;
import com.jm.dschoolapp.MyApp;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PriceTest extends TestSupport {

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void click(Activity a, int id, int times) {
		for (int i = 0; i < times; i++) a.findViewById(id).performClick();
	}

	private static LoginUser user(String schedule) {
		// Reuses the login intent's user, so only the schedule differs between screens.
		LoginUser u = (LoginUser) loggedIn(MainActivity.class, "13800000001", "student123", true).getSerializableExtra("login");
		u.setAidItem(schedule);
		return u;
	}

	private static Intent intent(Class<?> type) {
		return new Intent(RuntimeEnvironment.getApplication(), type);
	}

	@Before
	public void pricesLoaded() {
		// A base fee of 2800 means the app config has arrived; totals read earlier would use unset
		// fees.
		waitUntil(() -> ((MyApp) RuntimeEnvironment.getApplication()).getAppConfig().getBaseFee1() == 2800);
	}

	// job 11: the calculator opened from the coach detail, its total, and the price it brings back
	@Test
	public void calculatorBringsPriceBackToCoachDetail() {
		MainPager2InfoActivity info = start(MainPager2InfoActivity.class, intent(MainPager2InfoActivity.class)
				.putExtra("login", user("0,0,0,0,0,0,0")).putExtra("id", "101").putExtra("star", "5"));
		// Coach 101 at five stars with an empty schedule shows 4550 + 500 = 5050.
		waitUntil(() -> text(info, R.id.coach_course_time).equals("5050"));
		info.findViewById(R.id.coach_phone_call).performClick();
		Intent open = nextStarted(info);
		MainPager2PriceActivity price = start(MainPager2PriceActivity.class, open);
		assertEquals("五  星  级", text(price, R.id.pay_coat_level));
		assertEquals("￥500", text(price, R.id.pay_coat_price));
		assertEquals("5050", text(price, R.id.total_price));
		click(price, R.id.option_one_check, 1);
		click(price, R.id.option_four_check, 1);
		click(price, R.id.contact_button, 3);
		click(price, R.id.pay_button, 1);
		assertEquals("2", text(price, R.id.days_text));
		// 5050 + 600 + 600 for options one and four + 2 x 150 for two days = 6550.
		assertEquals("6550", text(price, R.id.total_price));
		click(price, R.id.share_button, 1);
		assertEquals(Activity.RESULT_OK, shadowOf(price).getResultCode());
		shadowOf(info).receiveResult(open, Activity.RESULT_OK, shadowOf(price).getResultIntent());
		waitUntil(() -> text(info, R.id.coach_course_time).equals("6550"));
		// The schedule and extra price written back into the user carry the choices made on the
		// calculator.
		assertEquals("1,0,0,1,2,5,1", info.user.getAidItem());
		assertEquals(1500, info.user.getAidPrice());
	}

	// rule: price screen total = base fees + ticked options + days x daily price + the coach level's price
	@Test
	public void priceScreenTotals() {
		String[] levels = {"五  星  级", "四  星  级", "三  星  级", "二  星  级", "一  星  级", "普  通  级"};
		MainPager2PriceActivity p = null;
		// Steps the level down from 5 to 0. Each step lowers the total by 100, ending at 4550 for
		// the plain level, and p is left on that last screen.
		for (int k = 5; k >= 0; k--) {
			p = start(MainPager2PriceActivity.class, intent(MainPager2PriceActivity.class)
					.putExtra("login", user("0,0,0,0,0,0,0")).putExtra("star", k).putExtra("school", "3"));
			assertEquals(levels[5 - k], text(p, R.id.pay_coat_level));
			assertEquals("" + (4550 + 100 * k), text(p, R.id.total_price));
		}
		click(p, R.id.pay_button, 1);
		// The day count stays at 0 here, so it does not go below zero.
		assertEquals("0", text(p, R.id.days_text));
		click(p, R.id.option_two_check, 1);
		click(p, R.id.option_three_check, 1);
		assertEquals("4670", text(p, R.id.total_price));
		click(p, R.id.contact_button, 10);
		// Ten clicks leave the count at 9, so it tops out there.
		assertEquals("9", text(p, R.id.days_text));
		// 4670 + 9 x 150 = 6020. Unticking option two then removes its 20, giving 6000.
		assertEquals("6020", text(p, R.id.total_price));
		click(p, R.id.option_two_check, 1);
		assertEquals("6000", text(p, R.id.total_price));
		p = start(MainPager2PriceActivity.class, intent(MainPager2PriceActivity.class)
				.putExtra("login", user("1,1,0,0,3,5,2")).putExtra("star", 3).putExtra("school", "2"));
		// Level 3 gives 4850. Adding options one (600) and two (20) and three days (450) gives
		// 5920.
		assertEquals("5920", text(p, R.id.total_price));
	}

	// rule: custom plan total = base fees + ticked items + sessions x daily price + the chosen level's price
	@Test
	public void customPlanTotals() {
		String[] schools = {"1-阳光驾校", "2-平安驾校"};
		MainPager2FreedomActivity f = start(MainPager2FreedomActivity.class, intent(MainPager2FreedomActivity.class)
				.putExtra("login", user("0,0,0,0,0,0,0")).putExtra("sclist", schools));
		int[] options = {R.id.option_0, R.id.option_1, R.id.option_2, R.id.option_3, R.id.option_4, R.id.option_5};
		for (int k = 0; k < 6; k++) {
			click(f, options[k], 1);
			assertEquals("" + (4550 + 100 * k), text(f, R.id.total_text));
		}
		click(f, R.id.box_two, 1);
		click(f, R.id.box_three, 1);
		click(f, R.id.confirm_button, 3);
		click(f, R.id.cancel_button, 1);
		// On level 5 (5050): options two and three add 120, and three confirms minus one cancel
		// leave 2 sessions at 150 each, so 5050 + 120 + 300 = 5470.
		assertEquals("5470", text(f, R.id.total_text));
		click(f, R.id.option_2, 1);
		// Level 2 is 4750, plus the same 420 gives 5170.
		assertEquals("5170", text(f, R.id.total_text));
		f = start(MainPager2FreedomActivity.class, intent(MainPager2FreedomActivity.class)
				.putExtra("login", user("1,0,0,1,9,4,2")).putExtra("sclist", schools));
		// Level 4 (4950) + options one and four (1200) + nine sessions (1350) = 7500.
		assertEquals("7500", text(f, R.id.total_text));
	}
}
