package unnamed;

/** How DynamiteModule picks between the module shipped in the app and the one installed on the device. */
public interface ModuleLoader {
}
