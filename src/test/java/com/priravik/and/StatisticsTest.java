/*
 * Checks what sg records through the Baidu statistics service: the app's start, pause and resume,
 * each kind named in jBaiduStat's first argument, and that bad values record nothing.
 */
package com.priravik.and;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.baidu.mtjstatsdk.StatSDKService;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

public class StatisticsTest extends GameTest {
	private static final String KEY = sg.baidutongjiAppKey;

	@Test
	public void startPauseAndResumeAreRecorded() {
		// Recorded at start-up with the package name and the app key.
		assertTrue(logs(StatSDKService.TAG).contains("initGame [com.priravik.sg.yxmc.test, " + KEY + "]"));
		ShadowLog.clear();
		// Pause and resume are recorded against the activity's class name.
		screen.pause().resume();
		assertEquals(Arrays.asList("onPause [com.priravik.and.sg, " + KEY + "]", "onResume [com.priravik.and.sg, " + KEY + "]"),
				logs(StatSDKService.TAG));
	}

	@Test
	public void eachWayIsRecordedAsItsBranchSays() {
		ShadowLog.clear();
		// Most kinds log one call, but tskw logs a task start and finish, and tskf a start and a
		// failure marked f. charge splits its second argument on commas into a recharge request,
		// then a success for the first field.
		sg.jBaiduStat("aci", "acc-7", "", "");
		sg.jBaiduStat("acn", "Hero", "", "");
		sg.jBaiduStat("svr", "s3", "", "");
		sg.jBaiduStat("lv", "12", "", "");
		sg.jBaiduStat("tskw", "boss", "", "");
		sg.jBaiduStat("tskf", "tower", "", "");
		sg.jBaiduStat("buy", "potion", "2", "30");
		sg.jBaiduStat("use", "potion", "1", "");
		sg.jBaiduStat("event", "open_shop", "home", "");
		sg.jBaiduStat("evtime", "battle", "pvp", "4500");
		sg.jBaiduStat("evstart", "load", "map1", "");
		sg.jBaiduStat("evend", "load", "map1", "");
		sg.jBaiduStat("charge", "o-9,gem60,6.0,60,1", "", "");
		assertEquals(Arrays.asList("setAccount [acc-7, " + KEY + "]", "setAccountName [Hero, " + KEY + "]",
				"setServer [s3, " + KEY + "]", "setLevel [12, " + KEY + "]",
				"onTaskStart [boss, " + KEY + "]", "onTaskFinished [boss, " + KEY + "]",
				"onTaskStart [tower, " + KEY + "]", "onTaskFailed [tower, f, " + KEY + "]",
				"onPurchase [potion, 2, 30, " + KEY + "]", "onUse [potion, 1, " + KEY + "]",
				"onEvent [open_shop, home, " + KEY + "]", "onEventDuration [battle, pvp, 4500, " + KEY + "]",
				"onEventStart [load, map1, " + KEY + "]", "onEventEnd [load, map1, " + KEY + "]",
				"onRechargeRequest [o-9, gem60, 6.0, 60, 1, " + KEY + "]", "onRechargeSuccess [o-9, " + KEY + "]"),
				logs(StatSDKService.TAG));
	}

	@Test
	public void badValuesRecordNothing() {
		ShadowLog.clear();
		// A charge with four fields, or with a price that is not a number, records nothing and
		// does not throw.
		sg.jBaiduStat("charge", "o-9,gem60,6.0,60", "", "");
		sg.jBaiduStat("charge", "o-9,gem60,six,60,1", "", "");
		// The other kinds let NumberFormatException through, and nothing is recorded before they
		// throw; the empty count for use fails the same way.
		for (String[] call : new String[][] { { "lv", "ten", "", "" }, { "buy", "potion", "two", "30" },
				{ "use", "potion", "", "" }, { "evtime", "battle", "pvp", "long" } }) {
			try {
				sg.jBaiduStat(call[0], call[1], call[2], call[3]);
				fail(call[0] + " took a value that is not a number");
			} catch (NumberFormatException expected) {
			}
		}
		assertEquals(Arrays.asList(), logs(StatSDKService.TAG));
	}
}
