package unnamed;

/** Loads the module installed on the device when there is one, else the one shipped in the app. */
public class PreferRemoteModuleLoader implements ModuleLoader {
}
