/*
 * Callback run when the trip details page finishes opening from the order status screen. It marks
 * the page active on success, and closes the owner when the order's status no longer has trip
 * details.
 */
package unnamed;

/**
 * Activates the trip details page on success. Then it closes this page if the status no longer has
 * trip details.
 */
final class TripDetailsClosedCallback implements MaybeConsumer {
	private final OrderStatusPresenter owner;

	private TripDetailsClosedCallback(OrderStatusPresenter owner) {
		this.owner = owner;
	}

	public static MaybeConsumer create(OrderStatusPresenter presenter) {
		return new TripDetailsClosedCallback(presenter);
	}

	@Override
	public void onResult(Maybe result) {
		// The successful result is cast to TripDetailsPage.
		if (result.isSuccess()) {
			((TripDetailsPage) result.getResult()).setActive(true);
		}

		// Runs whether or not the result succeeded, checking the owner's order status at callback
		// time.
		if (!OrderStatuses.hasTripDetails(this.owner.getOrder().getStatus())) {
			this.owner.closePage();
		}

	}
}
