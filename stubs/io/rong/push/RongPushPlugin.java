// Stand-in for RongCloud Push's RongPushPlugin: third-party push registration; nothing to register here.
package io.rong.push;

import android.content.Context;

public class RongPushPlugin {
    public static void init(Context context) {
    }
}
