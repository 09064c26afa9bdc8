/*
 * Page factory for a future order. create builds a FutureOrderPage from the presenter's context
 * and the order. show logs the transition, then casts the presenter's router to OrderRouter and
 * opens the future page at the given index with the default transition.
 */
package unnamed;

class FutureOrderPageProvider implements PageFactory {

    final OrderListPresenter presenter;
    final Order order;

    FutureOrderPageProvider(OrderListPresenter presenter, Order order) {
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public Page create() {
        return createPage();
    }

    public FutureOrderPage createPage() {
        return new FutureOrderPage(presenter.getContext(), order);
    }

    @Override
    public void show(int pageIndex) {
        presenter.logTransition("showFutureOrderPage", pageIndex, BaseView.DEFAULT_TRANSITION);
        OrderRouter router = (OrderRouter) presenter.getRouter();
        router.openFuturePage(pageIndex, BaseView.DEFAULT_TRANSITION);
    }
}
