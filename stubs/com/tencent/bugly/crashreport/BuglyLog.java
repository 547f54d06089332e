/*
 * Stand-in for Bugly's log (com.tencent.bugly.crashreport), a crash-report service that can't be
 * had here: lines go to android.util.Log.
 */
package com.tencent.bugly.crashreport;

import android.util.Log;

public class BuglyLog {
    public static void v(String tag, String message) { Log.v(tag, message); }

    public static void i(String tag, String message) { Log.i(tag, message); }

    public static void w(String tag, String message) { Log.w(tag, message); }

    public static void e(String tag, String message, Throwable throwable) { Log.e(tag, message, throwable); }
}
