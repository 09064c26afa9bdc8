/*
 * Pairs a builder with a navigator call. create makes the card form from the coupon presenter's
 * context, item ids and editable flag. show logs the navigation, then opens the screen sliding up
 * from the bottom under the page id.
 */
package unnamed;

import java.util.List;

/**
 * Opens the card form over the coupon list, for a coupon paid by one of the cards given.
 */
public class AddCreditCardPageFactory implements PageFactory<AddCreditCardController> {

    private final CouponSelectionPresenter presenter;
    private final List<EntityId> cardIds;

    public AddCreditCardPageFactory(CouponSelectionPresenter presenter, List<EntityId> cardIds) {
        this.presenter = presenter;
        this.cardIds = cardIds;
    }

    @Override
    public AddCreditCardController create() {
        return new AddCreditCardController(presenter.getContext(), cardIds, presenter.getItemIds(), presenter.isEditable());
    }

    @Override
    public void show(int pageId) {
        // The log records the same page id and transition that the next line passes to the
        // navigator.
        presenter.logNavigation("showAddCreditCardPage", pageId, Transition.FROM_BOTTOM);
        ((PassengerNavigator) presenter.getNavigator()).showAddCreditCard(pageId, Transition.FROM_BOTTOM);
    }
}
