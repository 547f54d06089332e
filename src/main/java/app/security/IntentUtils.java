package app.security;

import android.content.Intent;

import com.huawei.secure.android.common.intent.SafeIntent;

import j7.LogUtils;

public abstract class IntentUtils {
    /**
     * Returns true for a null intent, or when reading an extra throws while the extras are
     * unparcelled. A SafeIntent defers to b().
     */
    public static boolean hasIntentBomb(Intent intent) {
        boolean z = true;
        if (intent == null) {
            LogUtils.warn("IntentUtils", "intent is null");
        } else if (intent instanceof SafeIntent) {
            LogUtils.info("IntentUtils", "safe intent");
            z = ((SafeIntent) intent).b();
        } else {
            try {
                intent.getStringExtra("ANYTHING");
                z = false;
            } catch (Exception unused) {
            }
        }
        if (z) {
            LogUtils.warn("IntentUtils", "hasIntentBomb");
        }
        return z;
    }
}
