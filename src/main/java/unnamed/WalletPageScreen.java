package unnamed;

import java.util.List;

/**
 * Sliding wallet screen that keeps a reference to the presenter that built it.
 */
class WalletPageScreen extends SlidingScreen {

    final WalletPagePresenter owner;

    WalletPageScreen(WalletPagePresenter owner, PresenterContext<?, ?> context, List paymentMethodFilter,
                     List<PaymentMethod> paymentMethods, CardSelector request) {
        super(context, paymentMethodFilter, paymentMethods, request);
        this.owner = owner;
    }

    /**
     * Leaves to the bottom, matching the FROM_BOTTOM entry used by WalletPagePresenter.
     */
    @Override
    public Transition getExitTransition() {
        return Transition.TO_BOTTOM;
    }
}
