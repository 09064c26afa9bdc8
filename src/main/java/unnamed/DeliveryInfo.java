/*
 * An immutable pair of a service class and a pickup time.
 */
package unnamed;

/**
 * How and when a ride is taken: its service class, and its pickup time (0 for now).
 */
public class DeliveryInfo {

    public final RequestParams type;
    /**
     * Only zero versus nonzero matters to CouponRules, where nonzero counts as booked for later.
     */
    public final long time;

    public DeliveryInfo(RequestParams type, long time) {
        this.type = type;
        this.time = time;
    }
}
