/*
 * Stand-in for the Huawei secure intent helper (com.huawei.secure.android), which no registry serves.
 * An Intent whose extras are read without letting a malformed parcel throw.
 */
package com.huawei.secure.android.common.intent;

import android.content.Intent;

public class SafeIntent extends Intent {
    public SafeIntent(Intent intent) { super(intent == null ? new Intent() : intent); }

    /** True when the extras can't be unparcelled. */
    public boolean hasIntentBomb() {
        try {
            getStringExtra("ANYTHING");
            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
