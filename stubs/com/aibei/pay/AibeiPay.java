/*
 * Stand-in for the Aibei pay service: billing is not rebuilt here. It answers unpaid unless a
 * test sets it with setPayAnswer, and logs each charge under TAG.
 */
package com.aibei.pay;

import android.app.Activity;
import android.util.Log;

public class AibeiPay {
    public static final String TAG = "AibeiPay";
    private static boolean payAnswer;

    public interface Result {
        void onPayResult(boolean paid, String orderId);
    }

    /** Only a test's own call sets the pay answer. */
    public static void setPayAnswer(boolean paid) {
        payAnswer = paid;
    }

    public static void startPay(Activity activity, String orderId, int amount, String productName, Result result) {
        Log.i(TAG, "startPay " + orderId + " " + amount + " " + productName);
        result.onPayResult(payAnswer, orderId);
    }
}
