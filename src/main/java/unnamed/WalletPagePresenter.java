package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Wallet page presenter that limits the screen to credit cards and opens it from the bottom.
 */
class WalletPagePresenter implements PageSource<SlidingScreen> {

    final PaymentPresenter presenter;
    final List paymentMethods;
    final CardSelector request;

    WalletPagePresenter(PaymentPresenter presenter, List paymentMethods, CardSelector request) {
        this.presenter = presenter;
        this.paymentMethods = paymentMethods;
        this.request = request;
    }

    @Override
    public SlidingScreen createPage() {
        // The filter is fixed to CREDIT_CARD; paymentMethods and request are passed through as
        // given.
        SlidingScreen page = new WalletPageScreen(this, presenter.getScreenContext(),
                                                  Arrays.asList(PaymentType.CREDIT_CARD),
                                                  paymentMethods, request);
        // The page can be closed with back but not dragged.
        page.setBackable(true);
        page.setDraggable(false);
        return page;
    }

    @Override
    public void openPage(int requestCode) {
        presenter.trackEvent("showWalletPage", requestCode, Transition.FROM_BOTTOM);
        presenter.getOrderView().showPaymentList(requestCode, Transition.FROM_BOTTOM);
    }
}
