// Stand-in for RongCloud IMKit's picture SdkVersionUtils.
package io.rong.imkit.picture.tools;

import android.os.Build;

public class SdkVersionUtils {
    public static boolean checkedAndroid_Q() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q; }
}
