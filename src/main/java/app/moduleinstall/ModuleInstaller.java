/*
 * Contract for starting an install from a request; it returns a Play services Task.
 */
package app.moduleinstall;

import com.google.android.gms.tasks.Task;

public interface ModuleInstaller {
    Task install(ModuleInstallRequest request);
}
