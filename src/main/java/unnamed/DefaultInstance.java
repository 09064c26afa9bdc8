/*
 * Enum with one constant, INSTANCE, and no behavior of its own.
 */
package unnamed;

public enum DefaultInstance {

    INSTANCE;
}
