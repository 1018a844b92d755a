/*
 * Checks the device and app facts sg hands the game, using shadows to set the phone id,
 * permission, network and proxy that each fact is read from.
 */
package com.priravik.and;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

public class DeviceFactsTest extends GameTest {

	@Test
	public void factsForTheGame() {
		// The app name reported is the test build's package name.
		assertEquals("com.priravik.sg.yxmc.test", sg.jGetAppName());
		assertEquals(Build.VERSION.RELEASE, sg.jgetOSInfo());
		assertEquals(Build.BRAND + "_" + Build.MODEL, sg.jgetDeviceModel());
		assertEquals("1.0.0", sg.jGetVersion());
	}

	@Test
	public void deviceIdIsThePhonesIdElseAndroidId() {
		TelephonyManager phone = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
		// With no phone id, the id falls back to the ANDROID_ID that GameTest stores. Once the
		// phone reports an id, that id wins, and losing the phone-state permission falls back
		// again.
		assertEquals("5d2f9a61c0e3b7a4", sg.jgetDeviceId());
		shadowOf(phone).setDeviceId("354406090001234");
		assertEquals("354406090001234", sg.jgetDeviceId());
		shadowOf(phone).setReadPhoneStatePermission(false);
		assertEquals("5d2f9a61c0e3b7a4", sg.jgetDeviceId());
	}

	/**
	 * Makes a connected network of the given type the active one and returns sg's verdict.
	 * newInstance takes no type name, so mTypeName is set by reflection for getTypeName().
	 */
	private int networkType(int type, String typeName) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true);
		ReflectionHelpers.setField(info, "mTypeName", typeName);
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
		return sg.jgetNetWorkType();
	}

	@Test
	public void networkTypes() {
		TelephonyManager phone = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
		assertEquals(sg.NETWORK_TYPE_WIFI, networkType(ConnectivityManager.TYPE_WIFI, "WIFI"));
		// Mobile networks are graded by the phone's network type: LTE lands in the 3G bucket and
		// EDGE in 2G.
		shadowOf(phone).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		assertEquals(sg.NETWORK_TYPE_3G, networkType(ConnectivityManager.TYPE_MOBILE, "MOBILE"));
		shadowOf(phone).setNetworkType(TelephonyManager.NETWORK_TYPE_EDGE);
		assertEquals(sg.NETWORK_TYPE_2G, networkType(ConnectivityManager.TYPE_MOBILE, "MOBILE"));
		// A set http.proxyHost makes a mobile network count as WAP; the finally block clears it so
		// later tests see no proxy.
		System.setProperty("http.proxyHost", "wap.proxy.test");
		try {
			assertEquals(sg.NETWORK_TYPE_WAP, networkType(ConnectivityManager.TYPE_MOBILE, "MOBILE"));
		} finally {
			System.clearProperty("http.proxyHost");
		}
		// A type sg does not grade, and no active network at all, both give NETWORK_TYPE_INVALID.
		assertEquals(sg.NETWORK_TYPE_INVALID, networkType(ConnectivityManager.TYPE_BLUETOOTH, "BLUETOOTH"));
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals(sg.NETWORK_TYPE_INVALID, sg.jgetNetWorkType());
	}

	@Test
	public void openUrlStartsAViewIntent() {
		sg.jopenUrl("https://example.com/notice");
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://example.com/notice", started.getDataString());
	}
}
