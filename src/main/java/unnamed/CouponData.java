/*
 * Holds one coupon as the server sends it, with its ids, value, usage limits, expiry and status;
 * getType returns the same fixed number for every coupon message.
 */
package unnamed;

/**
 * The server's state of a coupon: a discount off rides, a sum (offer) or a share of the fare in
 * percent (amount), for a number of rides or until it expires.
 */
public class CouponData extends EntityMessage {

    public EntityId id;
    public EntityId campaignId;
    /**
     * The referral programme that granted the coupon, if any.
     */
    public EntityId referralId;
    /**
     * The server time the coupon was given at.
     */
    public long startTime;
    public Money offer;
    public double amount;
    public String title;
    public String description;
    public boolean limitedUsage;
    public int maxUsages;
    /**
     * Boxed, so unlike maxUsages it can be null as well as a count.
     */
    public Integer usedCount;
    /**
     * The server time the coupon ends at; 0 for never.
     */
    public long expiresAt;
    public CouponStatus status;

    @Override
    public int getType() {
        return 1105;
    }
}
