package unnamed;

import java.util.List;

/**
 * Sliding wallet screen that keeps a reference to the page source that built it.
 */
class WalletPageScreen extends SlidingScreen {

    final WalletPageSource owner;

    WalletPageScreen(WalletPageSource owner, PresenterContext<?, ?> context, List filter,
                     List<EntityId> cardIds, CardSelector selector) {
        super(context, filter, cardIds, selector);
        this.owner = owner;
    }

    /**
     * Leaves to the bottom, matching the FROM_BOTTOM entry used by WalletPageSource.
     */
    @Override
    public Transition getExitTransition() {
        return Transition.TO_BOTTOM;
    }
}
