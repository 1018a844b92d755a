/*
 * Stand-in for the Yijie channel SDK's utilities: the channel SDK is not served by any registry.
 * The channel id is packed into the app as a meta-data entry of the manifest.
 */
package com.snowfish.cn.ganga.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class IUtils {
    public static final String CHANNEL_ID_KEY = "com.snowfish.channelid";

    public static String getChannelId(Context context) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object id = meta == null ? null : meta.get(CHANNEL_ID_KEY);
            return id == null ? "" : String.valueOf(id);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
