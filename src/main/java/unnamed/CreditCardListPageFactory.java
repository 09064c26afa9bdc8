/*
 * Builds a card list that offers credit cards only and marks the given card ids. It then slides
 * the list in from the bottom. create must run before show, because show pages the screen create
 * stored.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Opens the passenger's cards over the coupon list, those given checked; the card picked there
 * goes to the list's paymentMethodListener.
 */
public class CreditCardListPageFactory implements PageFactory<SlidingScreen> {

    private final CouponSelectionPresenter presenter;
    private final List<EntityId> cardIds;
    private SlidingScreen list;

    public CreditCardListPageFactory(CouponSelectionPresenter presenter, List<EntityId> cardIds) {
        this.presenter = presenter;
        this.cardIds = cardIds;
    }

    @Override
    public SlidingScreen create() {
        // Restricting the types to CREDIT_CARD keeps other payment types out of this list, and the
        // choice is reported to the presenter's paymentMethodListener.
        list = new SlidingScreen(presenter.getContext(), Collections.singletonList(PaymentType.CREDIT_CARD), cardIds,
                presenter.paymentMethodListener);
        return list;
    }

    @Override
    public void show(int pageId) {
        PaymentListPresenter.page(list, Transition.FROM_BOTTOM).show(pageId);
    }
}
