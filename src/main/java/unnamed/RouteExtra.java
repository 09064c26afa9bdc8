package unnamed;

/**
 * A promotion that a booking's search request carries.
 */
public class RouteExtra {
}
