// Stand-in for RongCloud IMKit's PermissionCheckUtil: runtime permission checks.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionCheckUtil {
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String p : permissions) if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    /** True when all are granted already; else asks for them. */
    public static boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (checkPermissions(activity, permissions)) return true;
        activity.requestPermissions(permissions, requestCode);
        return false;
    }

    public static boolean requestPermissions(Activity activity, String[] permissions) { return requestPermissions(activity, permissions, 0); }
}
