/*
 * Supplies the wallet pages with texts, promo code entry and its result, and a listener registry.
 */
package unnamed;

/**
 * The actor as the wallet's pages see it: the passenger's texts, and the promo code entered last
 * with the outcome of joining its referral programme.
 */
public interface DataModel {

    LocalizationManager getLocalizationManager();

    /**
     * Enters a promo code; a programme it joins and the coupon it grants come to the wallet
     * before the result ends.
     */
    Maybe<JoinReferralResult> joinReferral(String promoCode);

    /**
     * The promo code entered last, or null.
     */
    String getJoinedPromoCode();

    /**
     * The outcome of the promo code entered last, or null while none has come.
     */
    JoinReferralResult getJoinReferralResult();

    /**
     * The listener hears what the wallet holds at once, then each load.
     */
    void addListener(ModelListener listener);

    /**
     * Stops the listener from hearing loads that come later.
     */
    void removeListener(ModelListener listener);
}
