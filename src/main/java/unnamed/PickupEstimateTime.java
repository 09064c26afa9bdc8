/*
 * The arrival instant in epoch milliseconds, as PickupEstimatesLoader fills it from the current
 * clock.
 */
package unnamed;

/**
 * When a driver gets to the pickup, in milliseconds.
 */
public class PickupEstimateTime {

    public final long time;

    public PickupEstimateTime(long time) {
        this.time = time;
    }
}
