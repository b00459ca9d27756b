// Stand-in for the dependency-injection modules of an SDK (not served): a module
package app.core;

public class SettingsModule {
}
