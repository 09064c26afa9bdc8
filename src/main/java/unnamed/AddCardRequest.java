/*
 * Pairs a builder with a navigator call: create makes the card form's processor from the order
 * presenter's context, and show opens its screen under the given page id.
 */
package unnamed;

/**
 * Opens, from the confirm page, the card form; the card it adds is read once it closes.
 */
class AddCardRequest implements PageFactory<AddCreditCardController> {

    private final CreateOrderPresenter presenter;

    AddCardRequest(CreateOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public AddCreditCardController create() {
        // Passing true lets the passenger skip adding a card.
        return new AddCreditCardController(presenter.getContext(), true);
    }

    @Override
    public void show(int pageId) {
        ((PassengerNavigator) presenter.getNavigator()).showAddCreditCard(pageId, Transition.DEFAULT_SYSTEM);
    }
}
