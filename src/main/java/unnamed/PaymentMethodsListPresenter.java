/*
 * Lists cash, terminal and credit-card payment methods and drops every other item type. While
 * attached, it listens to model loads. When a load finishes with no card seen and card ids were
 * given, it opens the add-card page over the list. Once that page completes, the list closes too,
 * unless a card arrived in the meantime. The toolbar offers the add action only when preselected
 * ids exist.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class PaymentMethodsListPresenter extends PaymentListPresenter<PaymentListView> {

    private ModelListenerAdapter creditCardListener = new ModelListenerAdapter() {
        // Set by the first card load and never reset in this listener, which stops both the
        // redirect and the close that follows it.
        boolean cardLoaded;

        @Override
        public void onCreditCardLoaded(PaymentCard card) {
            cardLoaded = true;
        }

        // Without any loaded card, go straight to the add-card page.
        @Override
        public void onLoadFinished() {
            // There is no redirect when the presenter was built with null card ids, nor while a
            // page covers the list.
            if (!cardLoaded && cardIds != null && isAttached()) {
                AddCreditCardController presenter =
                        new AddCreditCardController(getContext(), cardIds, getItemIds(), isEditable()) {
                            @Override
                            public Transition getTransition() {
                                // The add page leaves downward only while no card has loaded.
                                return !cardLoaded ? Transition.TO_BOTTOM : super.getTransition();
                            }
                        };
                presenter.setShowCloseButtonAsCross(true);
                Maybe<AddCreditCardController> operation = openPage(new PageFactory<AddCreditCardController>() {
                    @Override
                    public AddCreditCardController create() {
                        return presenter;
                    }

                    @Override
                    public void show(int pageId) {
                        logNavigation("showAddCreditCardPage", pageId, Transition.FROM_BOTTOM);
                        ((PassengerNavigator) getNavigator()).showAddCreditCard(pageId, Transition.FROM_BOTTOM);
                    }
                });
                // If openPage returns null, no close follows.
                if (operation != null) {
                    operation.addListener(new MaybeConsumer<AddCreditCardController>() {
                        @Override
                        public void onResult(Maybe<AddCreditCardController> completed) {
                            // A card that loaded while the add page was open keeps the list open.
                            if (!cardLoaded) {
                                close();
                            }
                        }
                    });
                }
            }
        }
    };
    /**
     * Ids passed to both the base list and the add-card page. A null value disables the redirect.
     */
    List<EntityId> cardIds;

    public PaymentMethodsListPresenter(PresenterContext<DataModel, AppNavigator> context, List<EntityId> cardIds, ListMode mode) {
        super(context, cardIds, mode);
        this.cardIds = cardIds;
    }

    @Override
    protected void onAttached() {
        // The listener is added after the base attach and removed after the base detach, so loads
        // outside that window trigger nothing.
        super.onAttached();
        ((DataModel) getModel()).addListener(creditCardListener);
    }

    @Override
    protected void onDetached() {
        super.onDetached();
        ((DataModel) getModel()).removeListener(creditCardListener);
    }

    @Override
    protected void addItem(PaymentItem item) {
        PaymentItemType type = item.getType();
        switch (type) {
            case CASH:
            case CREDIT_CARD:
            case TERMINAL:
                super.addItem(item);
                break;
            default:
                break;
        }
    }

    @Override
    protected List<MenuAction> getToolbarActions() {
        // Returns a fixed-size list holding only the add action, or null when there are no
        // preselected ids.
        return getPreselectedIds() != null ? Arrays.asList(addAction) : null;
    }
}
