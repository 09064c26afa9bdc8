/*
 * Enum of three dropoff needs, in the order REQUIRED, OPTIONAL, HIDDEN, with no fields or
 * behaviour.
 */
package unnamed;

/**
 * Whether a booking needs a dropoff: it must have one, may have one, or may not have one.
 */
public enum DropoffMode {
    REQUIRED,
    OPTIONAL,
    HIDDEN
}
