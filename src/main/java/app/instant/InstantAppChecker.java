/*
 * Decides whether the running app is an instant app and caches the answer per application context.
 * The method is synchronized so the two static fields are read and written together.
 */
package app.instant;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

public abstract class InstantAppChecker {
    public static Context cachedContext;
    public static Boolean cachedResult;

    public static synchronized boolean isInstantApp(Context context) {
        var applicationContext = context.getApplicationContext();
        // The cached answer is reused only when it was computed for the same application context,
        // compared by identity.
        if (cachedContext != null && cachedResult != null && cachedContext == applicationContext)
            return cachedResult;
        cachedResult = null;
        if (PlatformVersion.isAtLeastO()) {
            cachedResult = applicationContext.getPackageManager().isInstantApp();
        } else {
            // Older platforms: an instant app runs inside the instant apps runtime
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedResult = true;
            } catch (ClassNotFoundException e) {
                cachedResult = false;
            }
        }
        cachedContext = applicationContext;
        return cachedResult;
    }

}
