/*
 * A selection variant of PaymentListPresenter. addItem drops every item whose type is not in the
 * filter, and when the page closes, onClosed passes the selected row's type and card to the
 * selector. Back and dragging can each be switched off.
 */
package unnamed;

import java.util.List;

/**
 * A page that slides over the screen with the payment methods to pick from: the passenger's
 * cards and the other methods, those of the types in the filter, and Add for a new card. Picking
 * a row closes it, and the selector then hears the type picked and, for a card, the card.
 */
public class SlidingScreen extends PaymentListPresenter<PaymentListView> {

    private final List<?> filter;
    private final CardSelector selector;
    private boolean backable = true;

    /**
     * @param filter   the payment types listed
     * @param cardIds  the cards shown checked, those the ride takes
     * @param selector hears the row picked
     */
    @SuppressWarnings("unchecked")
    public SlidingScreen(PresenterContext<?, ?> context, List<?> filter, List<?> cardIds, CardSelector selector) {
        // The ids are cast to EntityId without a check, so a list of another type fails only when
        // one of its elements is read as an EntityId.
        super(context, (List<EntityId>) cardIds, ListMode.SELECT);
        this.filter = filter;
        this.selector = selector;
    }

    /**
     * Whether back closes the page.
     */
    public void setBackable(boolean backable) {
        this.backable = backable;
    }

    /**
     * A page that cannot be dragged away shows a close icon instead.
     */
    public void setDraggable(boolean draggable) {
        // A page that is not draggable is made modal.
        setModal(!draggable);
    }

    /**
     * How the page's screen leaves.
     */
    public Transition getExitTransition() {
        return Transition.DEFAULT_SYSTEM;
    }

    @Override
    public Transition getTransition() {
        // Opening uses the same transition as leaving.
        return getExitTransition();
    }

    @Override
    protected String getTitle() {
        return getListStrings().chooseValidMethod();
    }

    /**
     * Add opens the card form; the card added then shows in the list to be picked.
     */
    @Override
    protected List<MenuAction> getToolbarActions() {
        return java.util.Collections.singletonList(addAction);
    }

    @Override
    protected void addItem(PaymentItem item) {
        for (Object type : filter) {
            // Compares each filter entry's toString with the item type's enum name, so an entry
            // matches when its text equals that name.
            if (type.toString().equals(item.getType().name())) {
                super.addItem(item);
                return;
            }
        }
    }

    @Override
    public void onBackClicked() {
        if (backable) {
            super.onBackClicked();
        }
    }

    @Override
    protected void onClosed() {
        super.onClosed();
        Row row = getSelectedItem();
        if (row != null) {
            // With no selected row the selector is not called; a row whose source is not a
            // PaymentCard gives a null card.
            selector.select(PaymentType.valueOf(row.getType().name()),
                    row.getSource() instanceof PaymentCard ? (PaymentCard) row.getSource() : null);
        }
    }
}
