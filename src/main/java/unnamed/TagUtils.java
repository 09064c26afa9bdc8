/*
 * Static helpers over a booking's set of state names: one spots failure states, the other formats
 * the set for logs.
 */
package unnamed;

import java.util.Set;
import java.util.TreeSet;

/**
 * Reads a booking's state names.
 */
public final class TagUtils {

    private TagUtils() {
    }

    /**
     * Whether something the booking needs failed: the pickup's time zone, the pickup times, or
     * the drivers' estimates.
     */
    public static boolean hasFailures(Set<String> tags) {
        if (tags != null) {
            for (String tag : tags) {
                // The time zone check uses startsWith, so any name that begins with that prefix
                // counts, while the other two names must match exactly.
                if (tag.startsWith("STATE_TIME_ZONE_GEOCODING_FAILED") || tag.equals("STATE_TIMESTAMPS_FAILED")
                        || tag.equals("STATE_DRIVER_ESTIMATION_FAILED")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The names in order, for the log.
     */
    public static String describe(Set<String> tags) {
        return tags == null ? "none" : new TreeSet<>(tags).toString();
    }
}
