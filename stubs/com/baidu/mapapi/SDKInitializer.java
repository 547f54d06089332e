/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves.
 * Keeps the privacy consent, key and coordinate type; a MapView needs the consent first.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    static boolean agreed;
    private static boolean initialized;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) { agreed = agree; }

    public static void setApiKey(String key) { }

    public static void initialize(Context context) {
        if (!agreed) throw new IllegalStateException("privacy not agreed");
        initialized = true;
    }

    public static void setCoordType(CoordType type) { coordType = type; }

    public static CoordType getCoordType() { return coordType; }

    public static boolean isInitialized() { return initialized; }
}
