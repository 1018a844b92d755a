/*
 * Declares the calls sg routes to the channel SDK, so sg can switch implementations such as
 * basic_sdk or justicModule without its callers changing. Requests take the game's raw string
 * parameter; the lifecycle methods mirror the hosting activity's.
 */
package com.priravik.and;

import android.content.Intent;

/**
 * The SDK layer that sg routes every channel call through (see sg.sdkInstance()).
 */
public abstract class basic_sdk_father {
	public abstract void rawInit();

	public abstract void initSDK(String param);

	public abstract void loginSDK(String param);

	public abstract void logoutSDK(String param);

	public abstract void changeLogin(String param);

	public abstract void setUserInfo(String param);

	/**
	 * This is the only request that returns a value directly; basic_sdk gives "" rather than null
	 * for unknown keys.
	 */
	public abstract String getUserInfo(String param);

	public abstract void showFloat(String param);

	public abstract void paySDK(String orderId, String amount, String pszTransactionNum, String pszProductId,
			String pszProductName, String pszRoleId, String pszRoleName, String pszNotifyUrl, String pszCustomInfo);

	public abstract void exitSDK();

	public abstract void onPause();

	public abstract void onResume();

	public abstract void onStart();

	public abstract void onRestart();

	public abstract void onStop();

	public abstract void onDestroy();

	public abstract void onNewIntent(Intent intent);

	public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	public abstract void processResult(int requestCode, int resultCode, Intent data);
}
