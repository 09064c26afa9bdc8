/*
 * Builds the tips page for the given order with the presenter's context. The page is shown through
 * the order router sliding in from the bottom, and the navigation is logged before the router
 * call. create simply delegates to createPage.
 */
package unnamed;

class TipsPageFactory implements PageFactory {
	final OrderStatusPresenter presenter;
	final Order order;

	TipsPageFactory(OrderStatusPresenter presenter, Order order) {
		this.presenter = presenter;
		this.order = order;
	}

	@Override
	public Page create() {
		return this.createPage();
	}

	public TipsPage createPage() {
		return new TipsPage(this.presenter.getContext(), this.order);
	}

	@Override
	public void show(int requestCode) {
		this.presenter.logNavigation("showTipsPage", requestCode, Transition.FROM_BOTTOM);
		((OrderRouter) this.presenter.getRouter()).showTipsPage(requestCode, Transition.FROM_BOTTOM);
	}
}
