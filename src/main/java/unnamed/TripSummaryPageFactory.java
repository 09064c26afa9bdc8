/*
 * Builds and shows the trip summary page for the order the factory was created with. create builds
 * the presenter, and show logs and navigates by page id.
 */
package unnamed;

/**
 * Opens the trip summary, where the ride that waits for its payment is paid, sliding in from the
 * bottom over the order's page.
 */
class TripSummaryPageFactory implements PageFactory<PaymentPresenter> {
	final OrderStatusPresenter presenter;
	final Order order;

	TripSummaryPageFactory(OrderStatusPresenter presenter, Order order) {
		this.presenter = presenter;
		this.order = order;
	}

	@Override
	public PaymentPresenter create() {
		// Each create makes a new ControllerHost over the presenter's container, so every page
		// gets its own host.
		return new PaymentPresenter(new ControllerHost<RouteController, RouteState>(this.presenter.getContext().getContainer()), this.order);
	}

	@Override
	public void show(int pageId) {
		// Logged with the same page id and transition that the navigator receives next.
		this.presenter.logNavigation("showTripSummaryPage", pageId, Transition.FROM_BOTTOM);
		((PassengerNavigator) this.presenter.getRouter()).showTripSummaryPage(pageId, Transition.FROM_BOTTOM);
	}
}
