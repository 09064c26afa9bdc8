/*
 * Labels a route drawn on the map; ORDER_ROUTE is its only kind.
 */
package unnamed;

/**
 * What a route on the map stands for.
 */
public enum RouteType {
    ORDER_ROUTE
}
