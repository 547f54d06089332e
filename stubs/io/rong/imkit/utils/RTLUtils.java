// Stand-in for RongCloud IMKit's RTLUtils: fixes "@name" order in right-to-left text.
package io.rong.imkit.utils;

import android.text.TextUtils;
import android.view.View;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

public class RTLUtils {
    /** In an RTL locale the mention's "@" goes behind the name, as it reads there. */
    public static String adapterAitInRTL(String text) {
        if (text == null || TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != View.LAYOUT_DIRECTION_RTL) return text;
        return TextUtils.isEmpty(text) ? text : text.replaceAll("@(\\S+)", "$1@");
    }
}
