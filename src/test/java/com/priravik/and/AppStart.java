/*
 * Follows the app's launch chain as a one-off run, printing each screen's top view and where it
 * hands on, rather than asserting anything.
 */
package com.priravik.and;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric the way Android does (README: the start command). Its name
 * keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Ends once a screen starts no further activity; each round builds the activity from the
		// intent the previous screen started.
		while (intent != null) {
			Activity screen = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			System.out.println("== screen: " + screen.getClass().getName() + ", showing "
					+ ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
			// Runs every queued main-looper task, delayed ones included, so a screen's timed
			// hand-off happens before the next started activity is read.
			shadowOf(Looper.getMainLooper()).runToEndOfTasks();
			intent = shadowOf(screen).getNextStartedActivity();
			System.out.println("== " + screen.getClass().getSimpleName() + " finished: " + screen.isFinishing()
					+ ", hands on to: " + (intent == null ? "nothing" : intent.getComponent().getClassName()));
		}
	}
}
