/*
 * Names the source that produced a location fix.
 */
package unnamed;

/**
 * The source of a location fix.
 */
public enum LocationProvider {
    GPS,
    NETWORK
}
