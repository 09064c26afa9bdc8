/*
 * Page factory for the passenger's order list: create builds its presenter from the opener's
 * context, and show navigates to it sliding in from the bottom.
 */
package unnamed;

/**
 * Opens the passenger's orders (bookings to come and recent orders) over the page that asks for
 * them, as the side menu's trips item does.
 */
public class OrderListPageFactory implements PageFactory<OrderListPresenter> {

    private final BasePresenter<?> opener;

    public OrderListPageFactory(BasePresenter<?> opener) {
        this.opener = opener;
    }

    @Override
    public OrderListPresenter create() {
        return new OrderListPresenter(opener.getContext());
    }

    @Override
    public void show(int pageId) {
        // The navigator must be an OrderRouter; any other kind makes the cast throw
        // ClassCastException.
        opener.logNavigation("showOrderListPage", pageId, Transition.FROM_BOTTOM);
        ((OrderRouter) opener.getNavigator()).showOrderListPage(pageId, Transition.FROM_BOTTOM);
    }
}
