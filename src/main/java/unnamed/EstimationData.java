/*
 * Message of type 313 with a distance in meters and a duration in seconds.
 */
package unnamed;

/**
 * The distance, in meters, and the duration, in seconds, of a drive.
 */
public class EstimationData extends Message {

    public double distance;
    public long duration;

    EstimationData() {
    }

    /**
     * Fills both fields; for example, (3450.0, 450) is 3.45 km over 7.5 minutes.
     */
    public EstimationData(double distance, long duration) {
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public int getType() {
        return 313;
    }
}
