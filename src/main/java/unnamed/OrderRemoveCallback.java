/*
 * Runs once a recent-order page request finishes. If a page came back and reports itself
 * removable, the order leaves the presenter's sections.
 */
package unnamed;

class OrderRemoveCallback implements MaybeConsumer<RecentOrderPage> {
    final OrderListPresenter presenter;
    final Order order;

    OrderRemoveCallback(OrderListPresenter presenter, Order order) {
        this.presenter = presenter;
        this.order = order;
    }


    @Override
    public void onResult(Maybe<RecentOrderPage> input) {
        RecentOrderPage page = input.getResult();
        if(page != null && page.isRemovable()) {
            presenter.removeFromSections(order);
        }
    }

}
