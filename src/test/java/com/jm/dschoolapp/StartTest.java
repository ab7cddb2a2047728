/*
 * Tests the first-start flow through the welcome and guide screens, and the price table loaded at
 * app start. swipeLeft sends a drag across the guide pager, so the test reaches the guide's later
 * pages by touch.
 */
package com.jm.dschoolapp;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends TestSupport {

	// job 1: a new install shows the guide, its last page enters login; a later start goes from the splash to login
	@Test
	public void firstStartThenLaterStart() {
		WelcomeActivity welcome = start(WelcomeActivity.class, null);
		Intent next = nextStarted(welcome);
		assertEquals(GuildActivity.class.getName(), next.getComponent().getClassName());
		GuildActivity guide = start(GuildActivity.class, next);
		View pager = guide.findViewById(R.id.viewpager);
		// Two swipes move the pager on by two pages before the enter button is pressed.
		swipeLeft(pager);
		swipeLeft(pager);
		guide.findViewById(R.id.btn_guild_enter).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
		// The second start in the same test goes straight to login, skipping the guide.
		welcome = start(WelcomeActivity.class, null);
		assertEquals(LoginActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
	}

	private static void swipeLeft(View v) {
		long t = SystemClock.uptimeMillis();
		float w = v.getWidth(), y = v.getHeight() / 2f;
		// The drag runs from 90% to 10% of the width at mid-height: for a width of 480 the down is
		// at x 432, eight moves step 48 px apart down to 48, and the up lands at 48, 180 ms after
		// the down.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
		for (int i = 1; i <= 8; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, w * (0.9f - i * 0.1f), y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 180, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
	}

	// job 5: app start loads the price table and the support phone from the server
	@Test
	public void appStartLoadsPrices() {
		AppConfig c = ((MyApp) RuntimeEnvironment.getApplication()).getAppConfig();
		// Waits until the first base fee is no longer 2650, which the test takes as the server's
		// table having arrived.
		waitUntil(() -> c.getBaseFee1() != 2650);
		assertArrayEquals(new int[] {2800, 1100, 480, 120, 50, 600, 20, 100, 600, 150, 0, 100, 200, 300, 400, 500},
				new int[] {c.getBaseFee1(), c.getBaseFee2(), c.getBaseFee3(), c.getBaseFee4(), c.getBaseFee5(), c.getPickupPrice(),
						c.getMedicalExamPrice(), c.getResidencePermitPrice(), c.getFailInsurancePrice(), c.getPracticeDayPrice(), c.getStar0Price(), c.getStar1Price(),
						c.getStar2Price(), c.getStar3Price(), c.getStar4Price(), c.getStar5Price()});
		// The total is the sum of the five base fees: 2800 + 1100 + 480 + 120 + 50 = 4550.
		assertEquals(4550, c.getBaseFeeTotal());
		assertEquals("13000000000", c.getSupportPhone());
	}
}
