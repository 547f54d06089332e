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
        boolean hasBomb = true;
        if (intent == null) {
            Log.w("IntentUtils", "intent is null");
        } else if (intent instanceof SafeIntent) {
            Log.i("IntentUtils", "safe intent");
            hasBomb = ((SafeIntent) intent).hasIntentBomb();
        } else {
            try {
                intent.getStringExtra("ANYTHING");
                hasBomb = false;
            } catch (Exception unused) {
            }
        }
        if (hasBomb) {
            Log.w("IntentUtils", "hasIntentBomb");
        }
        return hasBomb;
    }
}
