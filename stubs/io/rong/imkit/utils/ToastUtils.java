// Stand-in for RongCloud IMKit's ToastUtils.
package io.rong.imkit.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void show(Context context, CharSequence text, int duration) { Toast.makeText(context, text, duration).show(); }
}
