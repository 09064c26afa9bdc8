/*
 * Coupon selection list that shows only applicable coupons bound to the order's referral. While
 * the page is attached, a controller listener may open the join-referral page, and when that page
 * ends this page finishes unless a matching coupon was listed. Clicking a different coupon applies
 * it through the controller and finishes on success; clicking the current one just finishes.
 */
package unnamed;

/**
 * 优惠券页面表示器。
 */
public class JoinReferralPage extends PaymentListPresenter<PaymentListView> {
    /**
     * Stays true until addItem accepts a matching coupon; it is read by the listener and the
     * finish callback.
     */
    boolean autoFinish = true;

    private JoinReferralTaskListener lifecycleListener = new JoinReferralTaskListener(this);
    private final Order order;

    /**
     * Non-null while a coupon apply is in flight; it blocks further clicks until
     * ReferralCheckCallback clears it.
     */
    Maybe<Boolean> pendingCheck;

    /**
     * 构造函数。
     *
     * @param host 控制器和视图。
     * @param order 当前订单。
     */
    public JoinReferralPage(PresenterContext<BookingController, AppNavigator> host, Order order) {
        super(host, null, ListMode.SELECT);
        this.order = order;
    }

    @Override
    protected void addItem(PaymentItem item) {
        EntityId referralId = order.getReferralId();
        // Non-coupon items, coupons of another referral and coupons that are not applicable are
        // dropped, not added.
        if (item.getType() == PaymentItemType.COUPON) {
            CouponItem couponItem = (CouponItem) ((Row) item).getSource();
            if (referralId != null && referralId.equals(couponItem.getReferralId()) && couponItem.isApplicable()) {
                autoFinish = false;

                super.addItem(
                        item
                );
            }
        }
    }

    @Override
    protected void onItemClicked(PaymentItem item) {
        // Clicks made while detached or during an apply are ignored.
        if (isAttached() && pendingCheck == null) {
            EntityId current = order.getCouponId();
            EntityId selected = ((CouponItem) ((Row) item).getSource()).getCouponId();
            // A null current coupon never equals the selection, so the apply is sent.
            if (!selected.equals(current)) {
                pendingCheck = ((BookingController) getModel())
                        .applyCoupon(
                                order.getOrderId(),
                                selected,
                                order.getSearchRequest()
                        );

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
    protected void onAttached() {
        // The listener is registered on attach and removed on detach, so it only triggers
        // requestJoinReferral while the page is attached.
        super.onAttached();
        ((BookingController) getModel()).addListener(
                lifecycleListener
        );
    }

    @Override
    protected void onDetached() {
        super.onDetached();
        ((BookingController) getModel()).removeListener(
                lifecycleListener
        );
    }

    @Override
    protected String getTitle() {
        return getListStrings().useCoupon();
    }

    @Override
    protected String getEmptyText() {
        return getListStrings().noCoupons();
    }

    /**
     * 打开加入推荐页面，页面结束后按需关闭当前页面。
     */
    final void requestJoinReferral() {
        // openPage may return null. In that case no finish callback is attached and this page
        // stays open.
        Maybe join = openPage(
                new JoinReferralPageCallbacks(this));
        if (join != null) {
            join.addListener(
                    JoinReferralFinishCallback.create(this));
        }
    }
}
