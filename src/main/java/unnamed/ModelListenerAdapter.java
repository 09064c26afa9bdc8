/*
 * Gives an empty body to every ModelListener callback, so a listener can extend it and override
 * only the calls it needs.
 */
package unnamed;

/**
 * A ModelListener that does nothing; subclasses override what they need.
 */
public class ModelListenerAdapter implements ModelListener {

    @Override
    public void onCreditCardLoaded(PaymentCard card) {
    }

    @Override
    public void onCouponLoaded(CouponItem coupon) {
    }

    @Override
    public void onReferralLoaded(ReferralItem referral) {
    }

    @Override
    public void onLoadFinished() {
    }
}
