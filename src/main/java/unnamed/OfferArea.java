/*
 * A circular area given as a center point and a radius in meters.
 */
package unnamed;

/**
 * The circle where an offer rule applies: its center and radius in meters.
 */
public class OfferArea {

    public MapPoint center;
    public double radius;
}
