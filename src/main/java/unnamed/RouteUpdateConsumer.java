/*
 * Takes the route result from the one-shot order stream and loads its points into the owner's
 * shared order route. An empty route is removed from the map; otherwise it is shown animated.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class RouteUpdateConsumer implements Consumer {
	private final RouteMapPresenter owner;

	private RouteUpdateConsumer(RouteMapPresenter owner) {
		this.owner = owner;
	}

	public static Consumer create(RouteMapPresenter instance) {
		return new RouteUpdateConsumer(instance);
	}

	@Override
	public void accept(Object value) {
		RouteResult result = (RouteResult) value;
		this.owner.orderRoute.setPoints(result.points);
		if (this.owner.orderRoute.isEmpty()) {
			this.owner.removeRoute(this.owner.orderRoute);
		} else {
			this.owner.showRoute(this.owner.orderRoute, true);
		}
	}
}
