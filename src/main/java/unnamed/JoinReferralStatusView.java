/*
 * Display calls for the join-result page: message, back-button and card visibility, plus access to
 * the coupon and referral card views.
 */
package unnamed;

public interface JoinReferralStatusView extends PageView {
    CouponCardView getCouponCardView();

    void setMessage(String message);

    void setVisibleBackButton(boolean visible);

    ReferralCardView getReferralCardView();

    void setVisibleCouponCard(boolean visible);

    void setVisibleReferralCard(boolean visible);
}
