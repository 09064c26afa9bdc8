/*
 * Page factory for one running order: create gives the presenter the order fixed at construction,
 * and show logs, then navigates with the default transition.
 */
package unnamed;

/**
 * Opens the live page of a running order over the page that asks for it: the history when a
 * running order is picked, or the booking once it has handed the order over.
 */
public class OrderPageFactory implements PageFactory<OrderStatusPresenter> {

    private final Page<?> opener;
    private final Order order;

    public OrderPageFactory(Page<?> opener, Order order) {
        this.opener = opener;
        this.order = order;
    }

    @Override
    public OrderStatusPresenter create() {
        return new OrderStatusPresenter(opener.getContext(), order);
    }

    @Override
    public void show(int pageId) {
        // The navigator must be an OrderRouter, or the cast throws ClassCastException.
        opener.logger.debug("showOrderPage(" + pageId + ")");
        ((OrderRouter) opener.getNavigator()).showOrderPage(pageId, BaseView.DEFAULT_TRANSITION);
    }
}
