package unnamed;

/**
 * 优惠券页面表示器。
 */
public class JoinReferralPage extends BookingPagePresenter<BookingPageView> {
    /**
     * Cleared once an applicable coupon for the order's referral is bound. While it is true, the
     * controller's start event opens the join page, and that page's end closes this one.
     */
    boolean autoFinish = true;

    private JoinReferralTaskListener lifecycleListener = new JoinReferralTaskListener(this);
    private final Order session;

    Maybe<Boolean> pendingCheck;

    /**
     * 构造函数。
     *
     * @param host 控制器和视图。
     * @param session 当前订单。
     */
    public JoinReferralPage(PresenterHost<BookingController, BookingView> host, Order session) {
        super(host, null, ItemMode.SELECT);
        this.session = session;
    }

    /**
     * Only the applicable coupon matching the referral is passed to the base binding; other items
     * are not.
     */
    @Override
    protected void onItemBound(ListItem item) {
        CardId referralId = session.getReferralId();
        if (item.getType() == ItemType.COUPON) {
            CouponItem couponItem = (CouponItem) item;
            if (couponItem.getReferralId().equals(referralId) && couponItem.isApplicable()) {
                autoFinish = false;

                super.onItemBound(
                        couponItem
                );
            }
        }
    }

    @Override
    protected void onItemClicked(ListItem item) {
        // Ignored while inactive or while a check is pending, so repeated taps start at most one
        // check.
        if (isActive() && pendingCheck == null) {
            CardId current = session.getCouponId();
            CardId selected = ((CouponItem) item).getCouponId();
            // Choosing the coupon already on the order closes the page without a request.
            if (!selected.equals(current)) {
                pendingCheck = ((BookingController) getController())
                        .applyCoupon(
                                session.getOrderId(),
                                selected,
                                session.getBookingRequest()
                        );
                track(pendingCheck);

                pendingCheck.addListener(
                        ReferralCheckCallback.create(this)
                );
            } else {
                // 未切换，直接关闭
                finish();
            }
        }
    }

    @Override
    protected void onAttach() {
        // The listener is registered on attach and removed on detach, so start events reach this
        // page only while it is attached.
        super.onAttach();
        ((BookingController) getController()).addListener(
                (PlacesListener) lifecycleListener
        );
    }

    @Override
    protected void onDetach() {
        super.onDetach();
        ((BookingController) getController()).removeListener(
                lifecycleListener
        );
    }

    @Override
    protected String getTitleText() {
        return getPageTexts().getReferralTitle();
    }

    @Override
    protected String getSubtitleText() {
        return getPageTexts().getReferralSubtitle();
    }

    /**
     * 打开加入推荐页面，页面结束后按需关闭当前页面。
     */
    final void requestJoinReferral() {
        // startPage may return null. In that case no finish callback is attached and this page
        // stays open.
        Maybe join = startPage(
                new JoinReferralPageCallbacks(this));
        if (join != null) {
            join.addListener(
                    JoinReferralFinishCallback.create(this));
        }
    }
}
