/*
 * Exposes the finished display strings of one coupon, together with its ids, type, key and whether
 * it is active; the optional texts are null when they do not apply.
 */
package unnamed;

/**
 * A coupon as its card shows it.
 */
public interface CouponCard {

    EntityId getCouponId();

    EntityId getCampaignId();

    String getTitle();

    /**
     * The discount, such as "5.00 $".
     */
    String getValueText();

    /**
     * The rides left, or null for a coupon without a limit.
     */
    String getUsagesLeftText();

    /**
     * The days left, or null when it does not expire or is no longer active.
     */
    String getExpiryText();

    String getDescription();

    PromoType getPromoType();

    String getKey();

    boolean isActive();
}
