package unnamed;

/**
 * The place search the map and the address screens use.
 */
public interface NetworkInfo {
}
