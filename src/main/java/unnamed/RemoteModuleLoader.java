package unnamed;

/** Always loads the module installed on the device. */
public class RemoteModuleLoader implements ModuleLoader {
}
