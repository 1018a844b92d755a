/*
 * Checks the start-up path: the splash that launches the game screen, how that screen is set up,
 * and the channel name it passes to the SDK, statistics and crash reporting.
 */
package com.priravik.and;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.priravik.and.test.ShanPingActivity;
import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class StartTest extends GameTest {

	private static Object content(android.app.Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void splashShowsWhiteThenHandsOnToTheGameScreen() {
		// The test build's launcher intent must point at the splash.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.priravik.sg.yxmc.test");
		assertEquals(ShanPingActivity.class.getName(), launch.getComponent().getClassName());
		ShanPingActivity splash = Robolectric.buildActivity(ShanPingActivity.class, launch).setup().get();
		assertEquals(android.graphics.Color.WHITE,
				((ColorDrawable) ((android.view.View) content(splash)).getBackground()).getColor());
		// Nothing is started until the splash's delay has passed; after 3 s of looper time the
		// splash starts sg and finishes.
		assertEquals(null, shadowOf(splash).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(sg.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void gameScreenIsSetUpWithTheChannelName() {
		// The game draws into a Cocos2dx GL surface view set as the content, in sensor-driven
		// landscape.
		assertTrue(content(game) instanceof Cocos2dxGLSurfaceView);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.getRequestedOrientation());
		// The device turns as asked; the game and the SDK built on it stay.
		Configuration turned = new Configuration(game.getResources().getConfiguration());
		turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
		screen.configurationChange(turned);
		assertSame(game, sg.sgObj);
		// The SDK was hooked to the activity at start, and the channel name was logged and handed
		// to Baidu statistics and Bugly.
		assertTrue(logs("SFOnlineHelper").contains("onCreate []"));
		assertTrue(logs("channel name").contains("小米SDKandroid"));
		assertTrue(logs("BaiduStat").contains("setAppChannel [小米SDKandroid, true, " + sg.baidutongjiAppKey + "]"));
		assertEquals("小米SDKandroid", CrashReport.getAppChannel());
	}

	@Test
	public void unknownOrEmptyChannelIdsGetTheDefaultName() {
		// The map is filled before any lookup. A known id gets its own name, while an unknown id
		// or an empty one gets the default.
		yijiechannel.initmap();
		assertEquals("小米SDKandroid", yijiechannel.get_channel("DD72FEA8BCEE13F4"));
		assertEquals("安卓易接", yijiechannel.get_channel("0000000000000000"));
		assertEquals("安卓易接", yijiechannel.get_channel(""));
	}
}
