/*
 * Drives the SDK calls that sg forwards to basic_sdk against SFOnlineHelper and AibeiPay, whose
 * pay answers GameTest sets. It checks the doCallback lines the game receives and the calls the
 * helper logs.
 */
package com.priravik.and;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.aibei.pay.AibeiPay;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

public class SdkTest extends GameTest {
	/**
	 * The id that login is expected to produce: local- followed by the ANDROID_ID that GameTest
	 * stores.
	 */
	private static final String USER = "local-5d2f9a61c0e3b7a4";

	/**
	 * Every pay uses the same product and notify URL; only the order id and amount vary.
	 */
	private static void pay(String orderId, String amount) {
		sg.paySDK(orderId, amount, "T-" + orderId, "gem60", "60 gems", "r1", "hero", "https://pay.example.com/notify", "");
	}

	@Test
	public void initLoginLogoutAndChangeLoginReachTheGame() {
		// Drops the log lines from starting the game, so the list below holds only this test's
		// callbacks.
		ShadowLog.clear();
		sg.initSDK("");
		sg.loginSDK("");
		assertEquals(USER, sg.getUserInfo("id"));
		String token = sg.getUserInfo("token");
		assertFalse(token.isEmpty());
		// Keys other than id and token read as empty.
		assertEquals("", sg.getUserInfo("nickname"));
		sg.logoutSDK("");
		assertEquals("", sg.getUserInfo("id"));
		sg.changeLogin("");
		String newToken = sg.getUserInfo("token");
		assertNotEquals(token, newToken);
		// changeLogin's logout sends no srcid=3 line; its only answer is the second login, which
		// carries a fresh token.
		assertEquals(Arrays.asList("doCallback srcid=1 code=0 data=init",
				"doCallback srcid=2 code=0 data={\"id\":\"" + USER + "\",\"token\":\"" + token + "\"}",
				"doCallback srcid=3 code=0 data=" + USER,
				"doCallback srcid=2 code=0 data={\"id\":\"" + USER + "\",\"token\":\"" + newToken + "\"}"),
				logs("cocos2dcpp"));
	}

	@Test
	public void failuresReachTheGameWithTheirReason() {
		// Without an ANDROID_ID login fails, and after exitSDK init fails; each failure arrives
		// with the helper's reason as data.
		Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, null);
		ShadowLog.clear();
		sg.loginSDK("");
		sg.logoutSDK("");
		sg.sdkInstance().exitSDK();
		sg.initSDK("");
		assertEquals(Arrays.asList("doCallback srcid=2 code=1 data=no device id to sign in with",
				"doCallback srcid=3 code=1 data=nobody is logged in",
				"doCallback srcid=1 code=1 data=SDK is not hooked to this activity"), logs("cocos2dcpp"));
	}

	@Test
	public void roleDataAndFloatingToolbarReachTheSdk() {
		sg.setUserInfo("{\"roleId\":\"r1\",\"level\":12}");
		sg.showFloat("1");
		sg.showFloat("0");
		assertTrue(logs("SFOnlineHelper").containsAll(Arrays.asList("setRoleData [{\"roleId\":\"r1\",\"level\":12}]",
				"showFloat [true]", "showFloat [false]")));
	}

	@Test
	public void lifecycleAndResultsAreHandedOnToTheSdk() {
		ShadowLog.clear();
		sg.onStart("");
		sg.OnRestart("");
		sg.onNewIntent("", new Intent("open"));
		game.onRequestPermissionsResult(7, new String[] { "p" }, new int[] { 0 });
		// Pause and stop come from the activity's own lifecycle, and receiveResult reaches the SDK
		// through processResult as onActivityResult.
		screen.pause().stop();
		Intent pick = new Intent("pick");
		game.startActivityForResult(pick, 3);
		shadowOf(game).receiveResult(pick, -1, null);
		sg.onDestroy("");
		assertEquals(Arrays.asList("onStart []", "onRestart []", "onNewIntent [Intent { act=open }]",
				"onRequestPermissionsResult [7, [p], [0]]", "onPause []", "onStop []",
				"onActivityResult [3, -1, null]", "onDestroy []"), logs("SFOnlineHelper"));
	}

	@Test
	public void payIsUnpaidUnlessSetAndABadAmountFails() {
		ShadowLog.clear();
		// GameTest sets the pay answer to false, so order-1 fails. order-3's amount does not
		// parse, so it fails before reaching the helper, still with the order id as data.
		pay("order-1", "600");
		SFOnlineHelper.setPayAnswer(true);
		pay("order-2", "600");
		pay("order-3", "six");
		assertEquals(Arrays.asList("doCallback srcid=4 code=1 data=order-1", "doCallback srcid=4 code=0 data=order-2",
				"doCallback srcid=4 code=1 data=order-3"), logs("cocos2dcpp"));
		assertTrue(logs("SFOnlineHelper").contains("pay [600, 60 gems, order-2, https://pay.example.com/notify]"));
	}

	@Test
	public void justicModulePaysThroughAibeiAndKeepsLogin() {
		// doJustic swaps in a justicModule, and a second call keeps the same instance; login still
		// works through basic_sdk.
		sg.doJustic("justicAibei");
		basic_sdk_father justic = sg.sdkInstance();
		assertTrue(justic instanceof justicModule);
		ShadowLog.clear();
		pay("order-4", "600");
		AibeiPay.setPayAnswer(true);
		pay("order-5", "600");
		sg.loginSDK("");
		sg.doJustic("justicAibei");
		assertSame(justic, sg.sdkInstance());
		assertEquals(Arrays.asList("startPay order-4 600 60 gems", "startPay order-5 600 60 gems"), logs(AibeiPay.TAG));
		// Only the first two lines are checked because the loginSDK call adds a third.
		assertEquals(Arrays.asList("doCallback srcid=4 code=1 data=order-4", "doCallback srcid=4 code=0 data=order-5"),
				logs("cocos2dcpp").subList(0, 2));
		assertEquals(USER, sg.getUserInfo("id"));
	}
}
