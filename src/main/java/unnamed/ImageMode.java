/*
 * A two-constant enum with no fields or behaviour.
 */
package unnamed;

/**
 * Which server the sign-in status shows the app is on.
 */
public enum ImageMode {
    DEMO_MODE_ENABLED,
    PROD_MODE_ENABLED
}
