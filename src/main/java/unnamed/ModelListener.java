/*
 * Callbacks for a wallet load: one call per card, coupon and referral programme, then a call when
 * the load ends.
 */
package unnamed;

/**
 * Hears the wallet load: each card, coupon and referral programme as it comes, and the end of a
 * load. A listener added after a load hears what was loaded at once.
 */
public interface ModelListener extends ActorListener {

    void onCreditCardLoaded(PaymentCard card);

    void onCouponLoaded(CouponItem coupon);

    void onReferralLoaded(ReferralItem referral);

    void onLoadFinished();
}
