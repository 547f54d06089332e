// Stand-in for RongCloud's SystemUtils: process name checks.
package io.rong.common;

import android.app.Application;
import android.content.Context;

public class SystemUtils {
    public static String getCurrentProcessName(Context context) {
        String name = Application.getProcessName();
        return name != null ? name : context.getPackageName();
    }

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getCurrentProcessName(context));
    }
}
