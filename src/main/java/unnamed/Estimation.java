/*
 * Pairs a driver's id with optional drive details. A null details field means the distance is
 * unknown.
 */
package unnamed;

/**
 * How far a found driver is from the pickup. Without details the distance is unknown.
 */
public class Estimation {

    public EntityId driverId;
    public EstimationDetails details;

    /**
     * No-argument constructor, which leaves both fields null.
     */
    Estimation() {
    }

    public Estimation(EntityId driverId) {
        this.driverId = driverId;
    }
}
