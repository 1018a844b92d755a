/*
 * Stand-in for Baidu's game statistics SDK, which no registry serves: each call records one log
 * line under StatSDKService.TAG, naming the event and the values that it was given. It reaches no
 * server.
 */
package com.baidu.mtjstatsdk.game;

import android.content.Context;
import android.util.Log;

import com.baidu.mtjstatsdk.StatSDKService;

import java.util.Arrays;

public class BDGameSDK {

    private static void record(String event, Object... values) {
        Log.i(StatSDKService.TAG, event + " " + Arrays.toString(values));
    }

    public static void initGame(Context context, String appKey) {
        record("initGame", context.getPackageName(), appKey);
    }

    public static void setAccount(Context context, String account, String appKey) {
        record("setAccount", account, appKey);
    }

    public static void setAccountName(Context context, String accountName, String appKey) {
        record("setAccountName", accountName, appKey);
    }

    public static void setServer(Context context, String server, String appKey) {
        record("setServer", server, appKey);
    }

    public static void setLevel(Context context, int level, String appKey) {
        record("setLevel", level, appKey);
    }

    public static void onTaskStart(String task, String appKey) {
        record("onTaskStart", task, appKey);
    }

    public static void onTaskFinished(String task, String appKey) {
        record("onTaskFinished", task, appKey);
    }

    public static void onTaskFailed(String task, String reason, String appKey) {
        record("onTaskFailed", task, reason, appKey);
    }

    public static void onPurchase(String item, int count, int price, String appKey) {
        record("onPurchase", item, count, price, appKey);
    }

    public static void onUse(String item, int count, String appKey) {
        record("onUse", item, count, appKey);
    }

    public static void onRechargeRequest(String orderId, String product, double amount, int virtualCurrency,
            int payType, String appKey) {
        record("onRechargeRequest", orderId, product, amount, virtualCurrency, payType, appKey);
    }

    public static void onRechargeSuccess(String orderId, String appKey) {
        record("onRechargeSuccess", orderId, appKey);
    }
}
