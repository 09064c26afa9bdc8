package unnamed;

/**
 * Opens the live page of a running order, over the page that asks for it.
 */
public class OrderPageFactory implements PageFactory<OrderStatusPresenter> {

    private final BasePresenter<?> opener;
    private final Order order;

    public OrderPageFactory(BasePresenter<?> opener, Order order) {
        this.opener = opener;
        this.order = order;
    }

    @Override
    public OrderStatusPresenter create() {
        return new OrderStatusPresenter(opener.getContext(), order);
    }

    @Override
    public void show(int pageId) {
        opener.logNavigation("showOrderPage", pageId, BaseView.DEFAULT_TRANSITION);
        ((OrderRouter) opener.getNavigator()).showOrderPage(pageId, BaseView.DEFAULT_TRANSITION);
    }
}
