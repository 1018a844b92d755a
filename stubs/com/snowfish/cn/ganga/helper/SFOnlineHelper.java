/*
 * Stand-in for the Yijie channel SDK: sign-in and billing are services that are not rebuilt here.
 * Login signs in a local account named by the device's ANDROID_ID; pay answers unpaid unless a
 * test sets it with setPayAnswer; the channel has no exit screen. Every call is logged under TAG.
 */
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

public class SFOnlineHelper {
    public static final String TAG = "SFOnlineHelper";
    private static Activity hooked;
    private static String userId;
    private static boolean payAnswer;

    /** Only a test's own call sets the pay answer. */
    public static void setPayAnswer(boolean paid) {
        payAnswer = paid;
    }

    private static void log(String call, Object... values) {
        Log.i(TAG, call + " " + Arrays.toString(values));
    }

    public static void onCreate(Activity activity) {
        hooked = activity;
        userId = null;
        log("onCreate");
    }

    public static void init(Activity activity, SFOnlineResultListener listener) {
        log("init");
        if (hooked != activity)
            listener.onResult(false, "SDK is not hooked to this activity");
        else
            listener.onResult(true, "init");
    }

    public static void login(Activity activity, SFOnlineLoginListener listener) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        log("login", device);
        if (TextUtils.isEmpty(device)) {
            listener.onLoginFailed("no device id to sign in with");
            return;
        }
        userId = "local-" + device;
        // The token is a fresh random UUID on each login and is not issued by any sign-in service,
        // so a second login for the same device gives the same userId but a different token.
        listener.onLoginSuccess(userId, UUID.randomUUID().toString());
    }

    public static void logout(Activity activity, SFOnlineResultListener listener) {
        log("logout", userId);
        if (userId == null) {
            listener.onResult(false, "nobody is logged in");
            return;
        }
        String was = userId;
        userId = null;
        listener.onResult(true, was);
    }

    public static void setRoleData(Activity activity, String roleData) {
        log("setRoleData", roleData);
    }

    public static void showFloat(Activity activity, boolean show) {
        log("showFloat", show);
    }

    public static void pay(Activity activity, int amount, String productName, String orderId, String notifyUrl,
            SFOnlineResultListener listener) {
        log("pay", amount, productName, orderId, notifyUrl);
        // The listener is called before pay returns, and no payment screen is shown, whereas a
        // real billing SDK hands control to its own payment flow first.
        listener.onResult(payAnswer, orderId);
    }

    public static void exit(Activity activity, SFOnlineExitListener listener) {
        log("exit");
        listener.onNoExiterProvide();
    }

    public static void exitSDK(Activity activity) {
        log("exitSDK");
        hooked = null;
        userId = null;
    }

    public static void onPause(Activity activity) {
        log("onPause");
    }

    public static void onResume(Activity activity) {
        log("onResume");
    }

    public static void onStart(Activity activity) {
        log("onStart");
    }

    public static void onRestart(Activity activity) {
        log("onRestart");
    }

    public static void onStop(Activity activity) {
        log("onStop");
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        log("onNewIntent", intent);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
            int[] grantResults) {
        log("onRequestPermissionsResult", requestCode, Arrays.toString(permissions), Arrays.toString(grantResults));
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult", requestCode, resultCode, data);
    }
}
