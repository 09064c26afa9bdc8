package unnamed;

/**
 * A route that a trip estimate takes in place of the booking's own.
 */
public class RouteOverride {
}
