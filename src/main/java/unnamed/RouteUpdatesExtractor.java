/*
 * A raw RxJava Function singleton that pulls getRouteUpdates() out of each Order, for use in a map
 * step.
 */
package unnamed;

import io.reactivex.functions.Function;

/**
 * Maps an Order to its getRouteUpdates() result for the route subscription.
 */
final class RouteUpdatesExtractor implements Function {
	private static final RouteUpdatesExtractor instance = new RouteUpdatesExtractor();

	private RouteUpdatesExtractor() {
	}

	public static Function getInstance() {
		return instance;
	}

	@Override
	public Object apply(Object value) {
		// The cast throws ClassCastException if the stream carries anything other than an Order.
		return ((Order) value).getRouteUpdates();
	}
}
