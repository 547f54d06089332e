// Stand-in for RongCloud IMKit's GlideUtils: the address Glide loads for a media url. Media
// addresses here need no signed access, so the url is loaded as it is.
package io.rong.imkit.utils;

import android.net.Uri;

public class GlideUtils {
    public static Uri buildAuthUrl(Uri uri, String auth) { return uri; }
}
