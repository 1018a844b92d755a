/*
 * Adapts the game's string-parameter SDK calls to SFOnlineHelper and turns each helper reply into
 * one lambda.onResult call. mUser keeps the logged-in id and token so getUserInfo answers without
 * the helper. Login fills it, while logoutSDK and changeLogin empty it before asking the helper.
 * The protected pay step lets a subclass change how payment is made while keeping login and
 * lifecycle forwarding.
 */
package com.priravik.and;

import android.app.Activity;
import android.content.Intent;

import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineLoginListener;
import com.snowfish.cn.ganga.helper.SFOnlineResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The channel SDK (Yijie) behind sg. Every answer reaches the game through lambda.onResult: srcid
 * names the kind of request answered, code is CODE_SUCCESS or CODE_FAIL, data the detail.
 */
public class basic_sdk extends basic_sdk_father {
	public interface lambda {
		void onResult(int srcid, int code, String data);
	}

	public static final int SRC_INIT = 1;
	public static final int SRC_LOGIN = 2;
	public static final int SRC_LOGOUT = 3;
	public static final int SRC_PAY = 4;

	public static final int CODE_SUCCESS = 0;
	public static final int CODE_FAIL = 1;

	protected final lambda mCallback;
	protected final Activity mActivity;
	// The logged-in user's values ("id", "token"); empty when nobody is logged in.
	private final Map<String, String> mUser = new HashMap<String, String>();

	public basic_sdk(lambda callback, Activity activity) {
		mCallback = callback;
		mActivity = activity;
	}

	/** A listener that hands an answer to the game as a request of the kind srcid. */
	protected SFOnlineResultListener answer(final int srcid) {
		// Each call makes a new listener bound to one srcid; the helper's true or false becomes
		// CODE_SUCCESS or CODE_FAIL, and its detail string is passed on unchanged as data.
		return new SFOnlineResultListener() {
			@Override
			public void onResult(boolean success, String detail) {
				mCallback.onResult(srcid, success ? CODE_SUCCESS : CODE_FAIL, detail);
			}
		};
	}

	@Override
	public void rawInit() {
		SFOnlineHelper.onCreate(mActivity);
	}

	@Override
	public void initSDK(String param) {
		SFOnlineHelper.init(mActivity, answer(SRC_INIT));
	}

	@Override
	public void loginSDK(String param) {
		SFOnlineHelper.login(mActivity, new SFOnlineLoginListener() {
			@Override
			public void onLoginSuccess(String userId, String token) {
				// The user is stored before the game is told, so a getUserInfo call made from
				// inside the callback already sees the new id and token.
				mUser.put("id", userId);
				mUser.put("token", token);
				try {
					// Data is a JSON object such as {"id":"u1","token":"t9"}; if building it
					// throws, the game gets CODE_FAIL with the exception message, though mUser
					// already holds the user.
					mCallback.onResult(SRC_LOGIN, CODE_SUCCESS, new JSONObject().put("id", userId).put("token", token).toString());
				} catch (JSONException e) {
					mCallback.onResult(SRC_LOGIN, CODE_FAIL, e.getMessage());
				}
			}

			@Override
			public void onLoginFailed(String reason) {
				mCallback.onResult(SRC_LOGIN, CODE_FAIL, reason);
			}
		});
	}

	@Override
	public void logoutSDK(String param) {
		// Cleared before the helper answers, so getUserInfo returns "" at once even if the logout
		// then fails.
		mUser.clear();
		SFOnlineHelper.logout(mActivity, answer(SRC_LOGOUT));
	}

	@Override
	public void changeLogin(final String param) {
		mUser.clear();
		// The logout's result is never sent as SRC_LOGOUT; whatever it says, loginSDK runs with
		// the same param, and the game hears only the new SRC_LOGIN answer.
		SFOnlineHelper.logout(mActivity, new SFOnlineResultListener() {
			@Override
			public void onResult(boolean success, String detail) {
				loginSDK(param);
			}
		});
	}

	@Override
	public void setUserInfo(String param) {
		SFOnlineHelper.setRoleData(mActivity, param);
	}

	@Override
	public String getUserInfo(String param) {
		// Only "id" and "token" are ever stored, so any other key, or any key while logged out,
		// gives "" rather than null.
		String value = mUser.get(param);
		return value == null ? "" : value;
	}

	@Override
	public void showFloat(String param) {
		// Only "1", or "true" in any case, shows the float; "0", "yes", "" or null hide it.
		SFOnlineHelper.showFloat(mActivity, "1".equals(param) || "true".equalsIgnoreCase(param));
	}

	@Override
	public void paySDK(String orderId, String amount, String pszTransactionNum, String pszProductId,
			String pszProductName, String pszRoleId, String pszRoleName, String pszNotifyUrl, String pszCustomInfo) {
		int price;
		try {
			// Amount must be a whole-number string. "600" becomes 600, while "6.0" or "six" fails
			// here: the game gets CODE_FAIL with the order id as data, and no pay request is made.
			price = Integer.parseInt(amount);
		} catch (NumberFormatException e) {
			mCallback.onResult(SRC_PAY, CODE_FAIL, orderId);
			return;
		}
		pay(orderId, price, pszProductName, pszNotifyUrl);
	}

	/** Charges price for the product; the game is told paid or not with the order id. */
	protected void pay(String orderId, int price, String productName, String notifyUrl) {
		SFOnlineHelper.pay(mActivity, price, productName, orderId, notifyUrl, answer(SRC_PAY));
	}

	@Override
	public void exitSDK() {
		SFOnlineHelper.exitSDK(mActivity);
	}

	@Override
	public void onPause() {
		SFOnlineHelper.onPause(mActivity);
	}

	@Override
	public void onResume() {
		SFOnlineHelper.onResume(mActivity);
	}

	@Override
	public void onStart() {
		SFOnlineHelper.onStart(mActivity);
	}

	@Override
	public void onRestart() {
		SFOnlineHelper.onRestart(mActivity);
	}

	@Override
	public void onStop() {
		SFOnlineHelper.onStop(mActivity);
	}

	@Override
	public void onDestroy() {
		SFOnlineHelper.onDestroy(mActivity);
	}

	@Override
	public void onNewIntent(Intent intent) {
		SFOnlineHelper.onNewIntent(mActivity, intent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		SFOnlineHelper.onRequestPermissionsResult(mActivity, requestCode, permissions, grantResults);
	}

	@Override
	public void processResult(int requestCode, int resultCode, Intent data) {
		// Activity results arrive as processResult but reach the helper as onActivityResult, with
		// their three values unchanged.
		SFOnlineHelper.onActivityResult(mActivity, requestCode, resultCode, data);
	}
}
