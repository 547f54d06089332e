package app.moduleinstall;

/**
 * Receives install progress for a ModuleInstallRequest; the request only holds it.
 */
public interface ModuleInstallListener {
}
