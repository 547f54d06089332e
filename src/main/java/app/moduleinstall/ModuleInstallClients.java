package app.moduleinstall;

import android.content.Context;

import com.google.android.gms.common.moduleinstall.ModuleInstallClient;

public abstract class ModuleInstallClients {
    /**
     * Creates a new ModuleInstallClient on every call; nothing is cached or shared.
     */
    public static ModuleInstaller create(Context context) {
        return new ModuleInstallClient(context);
    }
}
