/*
 * Builds a log label from the simple class name and the identity hash in hex. Two equal but
 * distinct objects get different labels.
 */
package unnamed;

/**
 * A label telling objects apart in logs: the simple class name and the identity hash.
 */
public final class ObjectIdentity {

    private ObjectIdentity() {
    }

    public static String of(Object object) {
        // A null object gives the text "null" instead of throwing.
        return object == null ? "null"
                : object.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(object));
    }
}
