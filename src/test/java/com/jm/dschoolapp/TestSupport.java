/*
 * Provides the shared scaffolding for the Robolectric tests that drive the app against a local
 * test server. The server is started lazily once per JVM and kept in a static field, so every test
 * class reuses the same instance and port. The other helpers pump the main looper until an
 * asynchronous callback has landed, then read back started intents or toasts. The remaining
 * helpers prepare state: fresh mobile numbers, a login intent like the login screen sends, and
 * direct form posts that register accounts without going through the UI.
 */
package com.jm.dschoolapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the server stand-in, started once in the test JVM on the port that the
 * build hands the app through the setting dschool.server, and waiting for the app's replies.
 * Test classes extend it.
 */
public abstract class TestSupport {

	/**
	 * Set once by server() and never cleared, so all test classes in the JVM share it.
	 */
	private static server.DSchoolServer instance;

	/** Starts the server stand-in once, where the app's setting points, before the app starts. */
	@BeforeClass
	public static void startServer() {
		server();
	}

	public static synchronized server.DSchoolServer server() {
		if (instance == null) {
			String address = System.getProperty("dschool.server");
			try {
				instance = server.DSchoolServer.start(Integer.parseInt(address.substring(address.indexOf(':') + 1)));
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		}
		return instance;
	}

	/** Runs the main looper until the condition holds, as the app's callbacks arrive (10 s at most). */
	public static void waitUntil(BooleanSupplier condition) {
		// A wall-clock deadline rather than a loop count, so slow callbacks still get the full 10
		// s.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) fail("timed out waiting for the app");
			// Idling the main looper runs queued callbacks such as network replies posted to the
			// UI thread. Without this the condition would never change.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Starts an activity as the system would, after the server is up. */
	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Waits for the activity to start another, and returns its intent. */
	public static Intent nextStarted(Activity activity) {
		// A one-element array lets the lambda store the intent it found. Robolectric hands out
		// each started intent once, so the value seen by the check is the one returned.
		final Intent[] next = new Intent[1];
		waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Waits for a toast, and returns its text. */
	public static String toast() {
		waitUntil(() -> ShadowToast.getLatestToast() != null);
		String text = ShadowToast.getTextOfLatestToast();
		// Clearing the latest toast makes the next call wait for a new toast instead of returning
		// this one again.
		ShadowToast.reset();
		return text;
	}

	/**
	 * Seeded from the clock modulo one million, so separate test runs against a long-lived server
	 * are unlikely to reuse numbers.
	 */
	private static final AtomicInteger mobiles = new AtomicInteger((int) (System.nanoTime() % 1000000));

	/** A mobile number that no account has yet. */
	public static String newMobile() {
		// Gives 11 digits: "137" plus eight zero-padded digits. For example, counter 123457 gives
		// "13700123457".
		return String.format("137%08d", mobiles.incrementAndGet());
	}

	/** The intent with which the login screen opens a main screen for this account. */
	public static Intent loggedIn(Class<? extends Activity> main, String mobile, String password, boolean student) {
		// Only the mobile, password and student flag vary. The other fields are fixed so that the
		// screen opened with this intent behaves as if the server had accepted the login.
		LoginUser user = new LoginUser();
		user.setId(0);
		user.setMobile(mobile);
		user.setPassword(password);
		user.setTrueName("");
		user.setSex("");
		user.setState(1);
		user.setIsStu(student ? 1 : 0);
		return new Intent(RuntimeEnvironment.getApplication(), main).putExtra("login", user);
	}

	/** Posts a form to the server stand-in directly, to set up state for a test; returns the reply. */
	public static String post(String endpoint, String... keysAndValues) {
		try {
			StringBuilder form = new StringBuilder();
			// Takes alternating keys and values, so the argument count must be even. Only values
			// are URL-encoded; keys are appended as given.
			for (int i = 0; i < keysAndValues.length; i += 2) {
				if (i > 0) form.append('&');
				form.append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
			}
			// Always targets the loopback address on the running server's port, so server() must
			// have started it first.
			HttpURLConnection c = (HttpURLConnection) new URL("https://127.0.0.1:" + server().port()
					+ "/dschoolAndroid/" + endpoint).openConnection();
			c.setDoOutput(true);
			try (OutputStream out = c.getOutputStream()) {
				out.write(form.toString().getBytes("UTF-8"));
			}
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			try (InputStream in = c.getInputStream()) {
				in.transferTo(reply);
			}
			// Reads the whole body as UTF-8 and returns it unparsed, leaving callers to match on
			// the raw JSON text.
			return reply.toString("UTF-8");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Registers a new student through the server and returns its mobile (password "abc123"). */
	public static String newStudent() {
		String mobile = newMobile();
		// Registers with an empty referrer mobile and push token. Other tests log in as this
		// account with the same password, "abc123".
		post("TraineeReg", "mobile", mobile, "password", "abc123", "realName", "测试学员", "sex", "1", "rMobile", "", "pushToken", "");
		return mobile;
	}
}
