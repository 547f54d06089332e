/*
 * Stand-in for the Bugly crash reporter (com.tencent.bugly.crashreport), a crash-report service
 * that can't be had here: reports go to the app's log (android.util.Log) instead of a server.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static String userId;

    public static void initCrashReport(Context context, String appId, boolean debug) {
        Log.i(TAG, "crash reports kept in the log");
    }

    public static void setIsDevelopmentDevice(Context context, boolean development) {
    }

    public static void setDeviceModel(Context context, String model) {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void postCatchedException(Throwable throwable) {
        Log.e(TAG, "caught exception (user " + userId + ")", throwable);
    }
}
