package app.security;

import android.content.Intent;

import com.huawei.secure.android.common.intent.SafeIntent;

import android.util.Log;

public abstract class IntentUtils {
    /**
     * Returns true for a null intent, or when reading an extra throws while the extras are
     * unparcelled. A SafeIntent defers to hasIntentBomb().
     */
    public static boolean hasIntentBomb(Intent intent) {
        boolean z = true;
        if (intent == null) {
            Log.w("IntentUtils", "intent is null");
        } else if (intent instanceof SafeIntent) {
            Log.i("IntentUtils", "safe intent");
            z = ((SafeIntent) intent).hasIntentBomb();
        } else {
            try {
                intent.getStringExtra("ANYTHING");
                z = false;
            } catch (Exception unused) {
            }
        }
        if (z) {
            Log.w("IntentUtils", "hasIntentBomb");
        }
        return z;
    }
}
