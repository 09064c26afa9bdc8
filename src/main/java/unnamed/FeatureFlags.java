/*
 * Singleton with read-only switches that look up Java system properties at each call.
 */
package unnamed;

/**
 * Switches fixed when the app is built; each is off unless the system property of its name is
 * "true" (for instance -Dpassenger.asyncTrace=true).
 */
public final class FeatureFlags {

    private static final FeatureFlags INSTANCE = new FeatureFlags();

    private FeatureFlags() {
    }

    public static FeatureFlags get() {
        return INSTANCE;
    }

    /** Whether trace and debug messages go to the Android log. */
    public boolean isDebugPlugin() {
        // Boolean.getBoolean is true only when the property's value equals "true", ignoring case.
        // A missing property or any other value gives false.
        return Boolean.getBoolean("passenger.debug");
    }

    /** Whether RxJava errors carry the stack of the place their stream was assembled. */
    public boolean isAsyncTraceEnabled() {
        return Boolean.getBoolean("passenger.asyncTrace");
    }

    /** Whether the own position is a simulated drive around the device's, for trying the app. */
    public boolean isLocationSimulated() {
        return Boolean.getBoolean("passenger.simulateLocation");
    }

    /** Whether crashes are reported to the server. */
    public boolean isCrashReportingEnabled() {
        // Returns true without reading any property.
        return true;
    }
}
