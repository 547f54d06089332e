/*
 * Static shortcut that returns the Play services module-install client for the given context
 * through ModuleInstall.getClient.
 */
package app.moduleinstall;

import android.content.Context;

import com.google.android.gms.common.moduleinstall.ModuleInstall;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;

public abstract class ModuleInstallClients {
    public static ModuleInstallClient create(Context context) {
        return ModuleInstall.getClient(context);
    }
}
