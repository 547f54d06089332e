// Stand-in for RongCloud IMKit's RongOperationPermissionUtils: whether the camera or microphone is
// busy with a call. There are no calls here, so it never is.
package io.rong.imkit.utils;

import android.content.Context;

public class RongOperationPermissionUtils {
    public static boolean isOnRequestHardwareResource() { return false; }

    public static boolean isMediaOperationPermit(Context context) { return true; }
}
