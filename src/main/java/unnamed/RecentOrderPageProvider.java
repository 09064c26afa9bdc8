/*
 * Page factory for a past order. create builds a RecentOrderPage from the presenter's context and
 * the order. show logs the transition, then casts the presenter's router to OrderRouter and opens
 * the recent page at the given index with the default transition.
 */
package unnamed;

class RecentOrderPageProvider implements PageFactory {
    final OrderListPresenter presenter;
    final Order order;

    RecentOrderPageProvider(OrderListPresenter presenter, Order order) {
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public Page create() {
        return createPage();
    }

    public RecentOrderPage createPage() {
        return new RecentOrderPage(presenter.getContext(), order);
    }

    @Override
    public void show(int pageIndex) {
        presenter.logTransition("showRecentOrderPage", pageIndex, BaseView.DEFAULT_TRANSITION);
        OrderRouter router = (OrderRouter) presenter.getRouter();
        router.openRecentPage(pageIndex, BaseView.DEFAULT_TRANSITION);
    }
}
