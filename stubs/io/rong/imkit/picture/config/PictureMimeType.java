// Stand-in for RongCloud IMKit's PictureMimeType: tells picked files apart by mime type and path.
package io.rong.imkit.picture.config;

import android.text.TextUtils;

public class PictureMimeType {
    public static String ofPNG() { return "image/png"; }

    public static boolean isHttp(String path) {
        return !TextUtils.isEmpty(path) && (path.startsWith("http://") || path.startsWith("https://"));
    }

    public static boolean eqImage(String mimeType) { return mimeType != null && mimeType.startsWith("image"); }

    public static boolean isGif(String mimeType) {
        return "image/gif".equalsIgnoreCase(mimeType);
    }
}
