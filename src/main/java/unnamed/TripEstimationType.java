/*
 * Selects which TripEstimationSource implementation TripEstimationManager builds.
 */
package unnamed;

public enum TripEstimationType {
    EMIT_IF_POINTS_CHANGED, EMIT_ALWAYS
}
