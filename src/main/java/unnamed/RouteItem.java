package unnamed;

/**
 * A route that PlacesListener hears selected, changed, updated or removed.
 */
public class RouteItem {
}
