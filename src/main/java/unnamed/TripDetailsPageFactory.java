package unnamed;

/**
 * Opens trip details sliding in from the bottom. The page starts inactive, and
 * TripDetailsClosedCallback activates it after a successful result.
 */
class TripDetailsPageFactory implements PageFactory {
	final OrderStatusPresenter presenter;

	TripDetailsPageFactory(OrderStatusPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public Page create() {
		return this.createPage();
	}

	public TripDetailsPage createPage() {
		TripDetailsPage page = new TripDetailsPage(this.presenter.getContext(), this.presenter.getOrder());
		page.setActive(false);
		return page;
	}

	@Override
	public void show(int requestCode) {
		this.presenter.logNavigation("showTripDetailsPage", requestCode, Transition.FROM_BOTTOM);
		((OrderRouter) this.presenter.getRouter()).showTripDetailsPage(requestCode, Transition.FROM_BOTTOM);
	}
}
