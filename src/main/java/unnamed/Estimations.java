/*
 * Immutable wrapper around one EstimationData, with a shared EMPTY whose data is null.
 */
package unnamed;

/**
 * The estimate of a booking's route, or EMPTY while the route has fewer than two points or could
 * not be estimated.
 */
public class Estimations {

    /**
     * Shared instance whose getData returns null. Callers test getData for null to see that no
     * estimate is present.
     */
    public static final Estimations EMPTY = new Estimations(null);

    private final EstimationData data;

    public Estimations(EstimationData data) {
        this.data = data;
    }

    /**
     * @return the route's distance and duration, or null for EMPTY
     */
    public EstimationData getData() {
        return data;
    }
}
