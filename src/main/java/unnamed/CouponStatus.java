/*
 * Lists a coupon's three states, one usable and two spent.
 */
package unnamed;

/**
 * The state of a coupon: usable, or no more because its time or its rides ran out.
 */
public enum CouponStatus {
    ACTIVE,
    EXPIRED,
    USED_UP
}
