/*
 * Thin wrapper over the PackageManager of a held Context that looks up application info, package
 * info and display labels by package name. Each call fetches the PackageManager again and lets
 * NameNotFoundException propagate to the caller.
 */
package app.instant;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ApplicationQuery {

    public final Context context;

    public ApplicationQuery(Context context) {
        this.context = context;
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags)
            throws PackageManager.NameNotFoundException {

        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getApplicationLabel(String packageName)
            throws PackageManager.NameNotFoundException {

        PackageManager packageManager = context.getPackageManager();
        // Flags of 0 request the basic ApplicationInfo, which is enough to resolve the label.
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
        CharSequence applicationLabel = packageManager.getApplicationLabel(applicationInfo);
        return applicationLabel;
    }

    public PackageInfo getPackageInfo(String packageName, int flags)
            throws PackageManager.NameNotFoundException {

        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

}
