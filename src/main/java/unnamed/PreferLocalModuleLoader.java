package unnamed;

/** Loads the module shipped in the app when there is one, else the one installed on the device. */
public class PreferLocalModuleLoader implements ModuleLoader {
}
