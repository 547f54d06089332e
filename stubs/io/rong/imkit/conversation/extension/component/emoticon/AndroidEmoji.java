// Stand-in for RongCloud IMKit's AndroidEmoji: the kit's emoji board, as a list of code points. It
// is the app's "rc_emoji_code" array where the app has one (its emoji pictures and descriptions
// follow that array), else the common faces U+1F600..U+1F64F.
package io.rong.imkit.conversation.extension.component.emoticon;

import android.content.Context;

import io.rong.imkit.IMCenter;

public class AndroidEmoji {
    private static int[] codes;

    /** The faces are not kept, so the app's array is read once the kit has its context. */
    private static int[] codes() {
        if (codes != null) return codes;
        Context c = IMCenter.getInstance().getContext();
        int res = c == null ? 0 : c.getResources().getIdentifier("rc_emoji_code", "array", c.getPackageName());
        if (res != 0) return codes = c.getResources().getIntArray(res);
        int[] faces = new int[0x50];
        for (int i = 0; i < faces.length; i++) faces[i] = 0x1F600 + i;
        return faces;
    }

    public static int getEmojiSize() { return codes().length; }

    public static int getEmojiCode(int index) { return codes()[index]; }
}
