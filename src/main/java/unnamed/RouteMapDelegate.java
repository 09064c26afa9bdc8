/*
 * Receives route callbacks from the route layer. Ready routes are drawn by the owning map
 * presenter and the camera is refitted; removed routes are taken off the map.
 */
package unnamed;

class RouteMapDelegate extends RouteLayer {
	final RouteMapPresenter owner;

	RouteMapDelegate(RouteMapPresenter owner, MessageScheduler handler, DataSource dataSource, GeoFix pickupLocation, RouteSource routeSource) {
		super(handler, dataSource, pickupLocation, routeSource);
		this.owner = owner;
	}

	@Override
	void onRouteReady(MapRoute route, boolean animate) {
		this.owner.showRoute(route, animate);
		this.owner.updateCamera();
	}

	@Override
	void onRouteRemoved(MapRoute route) {
		this.owner.removeRoute(route);
	}
}
