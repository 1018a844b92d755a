/*
 * Stand-in for Baidu's statistics SDK, which no registry serves: each call records one log line
 * under TAG, naming the event and the values that it was given. It reaches no server.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class StatSDKService {
    public static final String TAG = "BaiduStat";

    private static void record(String event, Object... values) {
        Log.i(TAG, event + " " + Arrays.toString(values));
    }

    public static void setAppChannel(Context context, String channel, boolean saveChannel, String appKey) {
        record("setAppChannel", channel, saveChannel, appKey);
    }

    public static void onPause(Context context, String appKey) {
        record("onPause", context.getClass().getName(), appKey);
    }

    public static void onResume(Context context, String appKey) {
        record("onResume", context.getClass().getName(), appKey);
    }

    public static void onEvent(Context context, String eventId, String label, String appKey) {
        record("onEvent", eventId, label, appKey);
    }

    public static void onEventDuration(Context context, String eventId, String label, int milliseconds, String appKey) {
        record("onEventDuration", eventId, label, milliseconds, appKey);
    }

    public static void onEventStart(Context context, String eventId, String label, String appKey) {
        record("onEventStart", eventId, label, appKey);
    }

    public static void onEventEnd(Context context, String eventId, String label, String appKey) {
        record("onEventEnd", eventId, label, appKey);
    }
}
