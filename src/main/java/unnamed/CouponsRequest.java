package unnamed;

/**
 * Opens, from the confirm page, the wallet with the passenger's coupons; the best coupon that
 * applies is the booking's.
 */
class CouponsRequest implements PageFactory<WalletPresenter> {

    private final CreateOrderPresenter presenter;

    CouponsRequest(CreateOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public WalletPresenter create() {
        return WalletPresenter.factory(presenter.getContext()).create();
    }

    @Override
    public void show(int pageId) {
        ((PassengerNavigator) presenter.getNavigator()).showWallet(pageId, Transition.DEFAULT_SYSTEM);
    }
}
