/*
 * main runs the local test server, hands its port to the app through the dschool.server system
 * property, runs start through JUnit and exits with status 0 only when it passed. start follows
 * the chain of screens from the launcher intent: each is built, then the main looper is run until
 * that screen starts another, finishes or 3 seconds pass.
 */
package com.jm.dschoolapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host (Robolectric) as its manifest declares it, against the server
 * stand-in on this machine, follows the splash to the screen it opens, saves a picture of
 * that screen to target/start-screen.png and prints its visible texts. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	public static void main(String[] args) throws Exception {
		// Port 0 is passed to start, and the port actually in use is read back through port().
		server.DSchoolServer standIn = server.DSchoolServer.start(0);
		System.setProperty("dschool.server", "127.0.0.1:" + standIn.port());
		// The class runs under its Robolectric runner inside this process, so the property set
		// above is visible during that run.
		boolean ok = JUnitCore.runClasses(AppStart.class).wasSuccessful();
		standIn.stop();
		System.exit(ok ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity activity = null;
		// Ends once a screen starts nothing more; activity then holds that last screen.
		while (intent != null) {
			activity = Robolectric.buildActivity(
					(Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
					.setup().get();
			System.out.println("started " + activity.getClass().getName());
			intent = null;
			// Each screen gets up to 3 seconds, checked every 50 ms: the looper runs its pending
			// work, then any started intent is taken.
			long end = System.currentTimeMillis() + 3000;
			while (intent == null && !activity.isFinishing() && System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(50);
				intent = shadowOf(activity).getNextStartedActivity();
			}
			// Also catches a screen that was already finishing after setup and started its
			// successor there, before the loop could run.
			if (intent == null) intent = shadowOf(activity).getNextStartedActivity();
		}
		View root = activity.getWindow().getDecorView();
		// Drawing relies on the NATIVE graphics mode set on the class, so the canvas produces real
		// pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + activity.getClass().getName() + ", picture: target/start-screen.png");
		printTexts(root);
	}

	private static void printTexts(View view) {
		// Skips views that are hidden or lie wholly off screen, and their children with them.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  text: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			// Walks depth first, so texts print in layout order.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
		}
	}
}
