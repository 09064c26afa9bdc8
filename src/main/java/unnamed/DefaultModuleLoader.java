package unnamed;

/** The policy DynamiteModule uses when its caller names none. */
public class DefaultModuleLoader implements ModuleLoader {
}
