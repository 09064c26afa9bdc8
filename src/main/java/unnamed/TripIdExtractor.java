package unnamed;

import io.reactivex.functions.Function;

/**
 * Maps an Order to its getRouteUpdates() result for the route subscription.
 */
final class TripIdExtractor implements Function {
	private static final TripIdExtractor instance = new TripIdExtractor();

	private TripIdExtractor() {
	}

	public static Function getInstance() {
		return instance;
	}

	@Override
	public Object apply(Object value) {
		return ((Order) value).getRouteUpdates();
	}
}
