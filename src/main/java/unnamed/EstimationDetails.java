/*
 * Mutable holder for a driver's drive to the pickup: start fix, meters and seconds.
 */
package unnamed;

/**
 * The drive of a driver to the pickup: from origin, distance in meters and duration in seconds.
 */
public class EstimationDetails {

    public GeoFix origin;
    public double distance;
    public long duration;
}
