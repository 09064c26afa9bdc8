/*
 * Creates the coupon selection page for the order model of the confirm page's presenter, then
 * pages it in from the bottom. create must run before show, because show pages the presenter that
 * create stored.
 */
package unnamed;

/**
 * Opens, from the confirm page, the list of the passenger's coupons that the booking can take;
 * the coupon picked there is the booking's.
 */
class CouponsRequest implements PageFactory<CouponSelectionPresenter> {

    private final CreateOrderPresenter presenter;
    private CouponSelectionPresenter list;

    CouponsRequest(CreateOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public CouponSelectionPresenter create() {
        // The new page shares the container of the confirm page's context and is given the same
        // orderModel, so a coupon chosen there lands on that order.
        list = new CouponSelectionPresenter(new PresenterContext<>(presenter.getContext().getContainer()), presenter.orderModel);
        return list;
    }

    @Override
    public void show(int pageId) {
        PaymentListPresenter.page(list, Transition.FROM_BOTTOM).show(pageId);
    }
}
