package com.priravik.and;

import android.provider.Settings;

import com.aibei.pay.AibeiPay;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts sg as the splash does, on a device with an ANDROID_ID, with the SDK built anew. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<sg> screen;
	protected sg game;

	@Before
	public void startGame() {
		// sg keeps its SDKs in statics; clearing them makes each test build them fresh instead of
		// reusing the previous test's.
		sg._sdk = null;
		sg._justicSdk = null;
		// Both fake pay services start out answering unpaid; a test turns one to paid when it
		// needs to.
		SFOnlineHelper.setPayAnswer(false);
		AibeiPay.setPayAnswer(false);
		// The user id and jgetDeviceId that tests check are built from this ANDROID_ID.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "5d2f9a61c0e3b7a4");
		// setup() runs create, start and resume, as when the splash starts sg.
		screen = Robolectric.buildActivity(sg.class).setup();
		game = screen.get();
	}

	/** The messages logged under tag since the last ShadowLog.clear(). */
	protected static List<String> logs(String tag) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			lines.add(item.msg);
		return lines;
	}
}
