package unnamed;

/** Always loads the module shipped in the app. */
public class LocalModuleLoader implements ModuleLoader {
}
