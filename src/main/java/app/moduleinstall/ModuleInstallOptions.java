package app.moduleinstall;

/**
 * Extra options of a ModuleInstallRequest; none are read yet.
 */
public class ModuleInstallOptions {
}
