/*
 * Timber tree that forwards info, warn, error and assert messages to Bugly's log and drops verbose
 * and debug ones. The throwable is passed along only for errors, and assert messages go out at
 * verbose level.
 */
package app.logging;

import android.util.Log;

import com.tencent.bugly.crashreport.BuglyLog;

public class BuglyTree extends LineNumberDebugTree {
    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.INFO) {
            BuglyLog.i(tag, message);
        } else if (priority == Log.WARN) {
            BuglyLog.w(tag, message);
        } else if (priority == Log.ERROR) {
            BuglyLog.e(tag, message, t);
        } else if (priority == Log.ASSERT) {
            BuglyLog.v(tag, message);
        }
    }
}
