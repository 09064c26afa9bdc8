/*
 * Shows the outcome of joining a referral programme with a promo code. The code and the join
 * result are read from the model at construction. When the page opens, the wallet's coupons and
 * referrals are replayed through the load callbacks, which keep only the items whose ids match the
 * result. On view attach, a failed join shows the back button and an invalid-code message, and a
 * card is shown and bound for each matched coupon or referral. OK and back record which of them
 * closed the page, and that choice sets the transition.
 */
package unnamed;

public class JoinReferralStatusPagePresenter extends BasePresenter<JoinReferralStatusView> implements JoinReferralStatusPresenter {

    private CouponItem coupon;
    private ReferralItem referral;
    /**
     * True only after OK, and it selects the closing transition.
     */
    private boolean okClicked;
    private final String promoCode;
    private final JoinReferralResult joinResult;
    private final CouponCardBinder couponCardBinder;
    private final ReferralCardBinder referralCardBinder;

    public JoinReferralStatusPagePresenter(PresenterContext context) {
        super(context);
        DataModel model = (DataModel) getModel();
        promoCode = model.getJoinedPromoCode();
        joinResult = model.getJoinReferralResult();
        couponCardBinder = new CouponCardBinder();
        // Referral card binder that supplies no action handler and ignores item removal.
        referralCardBinder = new ReferralCardBinder() {
            @Override
            protected CardActionHandler getActionHandler() {
                return null;
            }

            @Override
            protected void onItemRemoved(PaymentItem item) {}
        };
    }

    /**
     * The coupon and the programme the join granted come to the wallet before its result.
     */
    @Override
    protected void onOpened() {
        super.onOpened();
        // Items already in the wallet go through the same callbacks as live loads, so a grant that
        // arrived earlier is still matched.
        WalletClient wallet = ((PassengerState) getModel()).getWallet();
        for (CouponItem item : wallet.getCoupons()) {
            onCouponLoaded(item);
        }
        for (Object item : wallet.getReferrals()) {
            onReferralLoaded((ReferralItem) item);
        }
    }

    public boolean isOkClicked() {
        return okClicked;
    }

    @Override
    public void onOkClicked() {
        logEvent(true, "okCLicked");
        okClicked = true;
        close();
    }

    @Override
    public void onBackClicked() {
        logEvent(true, "backClicked");
        okClicked = false;
        close();
    }

    @Override
    public Transition getTransition() {
        // OK closes with the default page transition. Back, or any other close, uses the base
        // transition.
        return isOkClicked() ? PageView.DEFAULT_TRANSITION : super.getTransition();
    }

    // Only keeps the coupon granted by the join result.
    @Override
    public void onCouponLoaded(CouponItem coupon) {
        super.onCouponLoaded(coupon);
        // Objects.equals also treats two null ids as equal.
        if (java.util.Objects.equals(coupon.getId(), joinResult.couponId)) {
            this.coupon = coupon;
        }
    }

    // Only keeps the referral granted by the join result.
    @Override
    public void onReferralLoaded(ReferralItem referral) {
        super.onReferralLoaded(referral);
        if (java.util.Objects.equals(referral.getId(), joinResult.referralId)) {
            this.referral = referral;
        }
    }

    @Override
    protected void onViewAttached(JoinReferralStatusView view) {
        super.onViewAttached(view);
        // Any status other than SUCCEEDED counts as a failure here.
        boolean succeeded = joinResult.status == JoinReferralStatus.SUCCEEDED;
        logViewCall("setVisibleBackButton", !succeeded);
        view.setVisibleBackButton(!succeeded);
        String message;
        if (succeeded) {
            message = null;
        } else {
            // The same invalid-code message, naming the entered code, is used for every failing
            // status.
            message = ((DataModel) getModel()).getLocalizationManager().getBookingStrings(null).invalidReferralCode(promoCode);
        }
        logViewCall("setMessage", message);
        view.setMessage(message);
        // Each card is shown only if a matching item was seen, and it is bound only when shown.
        boolean hasCoupon = coupon != null;
        logViewCall("setVisibleCouponCard", hasCoupon);
        view.setVisibleCouponCard(hasCoupon);
        if (hasCoupon) {
            logViewCall("getCouponCardView");
            couponCardBinder.bind(view.getCouponCardView(), coupon);
        }
        boolean hasReferral = referral != null;
        logViewCall("setVisibleReferralCard", hasReferral);
        view.setVisibleReferralCard(hasReferral);
        if (hasReferral) {
            logViewCall("getReferralCardView");
            referralCardBinder.bind(view.getReferralCardView(), referral);
        }
    }
}
