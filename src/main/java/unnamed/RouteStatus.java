package unnamed;

/**
 * The state a changed route is in, as PlacesListener.onRouteChanged hears it.
 */
public enum RouteStatus {
}
