package unnamed;

/**
 * Maps an Order to its getRouteUpdates() result for the route subscription.
 */
final class TripIdExtractor implements Transform {
	private static final TripIdExtractor instance = new TripIdExtractor();

	private TripIdExtractor() {
	}

	public static Transform getInstance() {
		return instance;
	}

	@Override
	public Object apply(Object value) {
		return ((OrderBase) ((Order) value)).getRouteUpdates();
	}
}
