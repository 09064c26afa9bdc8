/*
 * Supplies the card-only wallet page as a sliding screen. createPage builds it with a single
 * CREDIT_CARD filter plus the caller's card ids and selector. openPage tracks the event, then
 * shows the payment list with the FROM_BOTTOM transition.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Wallet page source that limits the screen to credit cards and opens it from the bottom.
 */
class WalletPageSource implements PageSource<SlidingScreen> {

    final PaymentPresenter presenter;
    /**
     * A raw List whose element type is never checked here.
     */
    final List cardIds;
    final CardSelector selector;

    WalletPageSource(PaymentPresenter presenter, List cardIds, CardSelector selector) {
        this.presenter = presenter;
        this.cardIds = cardIds;
        this.selector = selector;
    }

    @Override
    public SlidingScreen createPage() {
        // The filter is fixed to CREDIT_CARD; cardIds and selector are passed through as
        // given.
        SlidingScreen page = new WalletPageScreen(this, presenter.getScreenContext(),
                                                  Arrays.asList(PaymentType.CREDIT_CARD),
                                                  cardIds, selector);
        // The page can be closed with back but not dragged.
        page.setBackable(true);
        page.setDraggable(false);
        return page;
    }

    @Override
    public void openPage(int requestCode) {
        // The event is tracked before navigating, with the same request code and transition as the
        // navigation itself.
        presenter.trackEvent("showWalletPage", requestCode, Transition.FROM_BOTTOM);
        presenter.getPageNavigator().showPaymentList(requestCode, Transition.FROM_BOTTOM);
    }
}
