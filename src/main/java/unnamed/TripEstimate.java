/*
 * An estimated trip duration and distance.
 */
package unnamed;

/**
 * How long a trip takes, in seconds, and how far it goes, in meters; each null when not known.
 */
public class TripEstimate {

    /**
     * Boxed Long so that null can mean not known, which a primitive long could not express.
     */
    public final Long duration;
    public final Long distance;

    public TripEstimate(Long duration, Long distance) {
        this.duration = duration;
        this.distance = distance;
    }
}
