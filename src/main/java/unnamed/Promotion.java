/*
 * A pair of ids set together; the package-private empty constructor leaves both null, which stands
 * for no coupon.
 */
package unnamed;

/**
 * The coupon a new order is created with, and its campaign; both null when no coupon applies.
 */
public class Promotion {

    public EntityId couponId;
    public EntityId campaignId;

    Promotion() {
    }

    public Promotion(EntityId couponId, EntityId campaignId) {
        this.couponId = couponId;
        this.campaignId = campaignId;
    }
}
