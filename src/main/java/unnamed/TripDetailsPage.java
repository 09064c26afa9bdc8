/*
 * Shows a running order's driver, route, fare and coupon, and opens the coupon list for the order.
 * bindView fills the view once. onOrderUpdated refreshes it only while the page is active and a
 * view is bound, then hands the order on to the superclass. The coupon text starts as a prompt and
 * is replaced by a matching wallet coupon's title and value.
 */
package unnamed;

/**
 * The details of a running order's trip: who drives, the car and the phone, the route, the fare
 * and the coupon, whose line opens the coupons the order may take.
 * An active page follows its order; an inactive one shows the order as it was when it opened.
 */
public class TripDetailsPage extends OrderPagePresenter {

    /**
     * Starts true; TripDetailsClosedCallback also sets it true once the page has opened.
     */
    private boolean active = true;

    public TripDetailsPage(PresenterContext<?, ?> context, Order order) {
        super(context, order);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public Transition getTransition() {
        return Transition.TO_BOTTOM;
    }

    @Override
    protected void bindView(OrderPageView view) {
        super.bindView(view);
        show((TripDetailsView) view);
    }

    @Override
    public void onOrderUpdated(Order order) {
        // A page without a bound view skips the refresh; bindView fills the view later when it
        // binds.
        if (active && getView() != null) {
            show((TripDetailsView) getView());
        }
        super.onOrderUpdated(order);
    }

    /**
     * Opens the coupons the order may take, to apply one to it.
     */
    @SuppressWarnings("unchecked")
    public void onCouponClicked() {
        // The context is cast unchecked to the booking controller and navigator types that
        // JoinReferralPage needs.
        openPage(PaymentListPresenter.page(new JoinReferralPage((PresenterContext<BookingController, AppNavigator>) getContext(), getOrder()),
                Transition.FROM_BOTTOM));
    }

    /**
     * The live order's page tells why the order ended; this one just closes.
     */
    @Override
    protected void onOrderClosed(String title, String message) {
        closePage();
    }

    private void show(TripDetailsView view) {
        Order order = getOrder();
        AssignedDriver driver = order.getAssignedDriver();
        // When no driver is assigned, name, car and phone are all passed as null.
        view.setDriverInfo(driver != null ? driver.getName() : null);
        view.setCarInfo(driver != null ? driver.getCarInfo() : null);
        view.setPhone(driver != null ? driver.getPhone() : null);
        view.setPickup(order.getPickupDescription());
        view.setDropoff(order.getDestinationDescription());
        view.setPaymentText(getPriceFormatter().format(order.getPrice()));
        // Set first as the fallback, so the prompt stays when no coupon in the wallet matches.
        view.setCouponText(getOrderMessages().useCoupon());
        for (CouponItem coupon : ((PassengerState) getContext().getContainer().getActor()).getWallet().getCoupons()) {
            // The order's coupon id is the equals argument, so a null id matches nothing and the
            // prompt stays; with duplicate ids, the last match wins.
            if (coupon.getCouponId().equals(order.getCouponId())) {
                // Joins title and value with one space, for example a title "Welcome" and value
                // "10%" give "Welcome 10%".
                view.setCouponText(coupon.getTitle() + " " + coupon.getValueText());
            }
        }
        logViewCall("showTripDetails", order.getOrderId());
    }
}
