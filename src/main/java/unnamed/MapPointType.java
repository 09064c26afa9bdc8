/*
 * Kinds of map points, each drawn with its own icon or shape.
 */
package unnamed;

/**
 * What a map point stands for, which picks its icon and shape.
 */
public enum MapPointType {
    /**
     * The constants are sent by name, so renaming one breaks decoding of points sent with the old
     * name.
     */
    WaypointA, WaypointB, WaypointC, Order,
    DriverLocationOnline, DriverLocationOnlineGreenCard, DriverLocationOnlineYellowCard, DriverLocationBusy,
    MyLocation, DriverLocationWorkingRadius, PassengerLocation
}
