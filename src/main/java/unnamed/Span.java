/*
 * Immutable pair of latitude and longitude extents in degrees that gives a map area's size.
 */
package unnamed;

/**
 * The size of a map area in degrees, edge to edge.
 */
public class Span {

    public final double latSpan;
    public final double lngSpan;

    public Span(double latSpan, double lngSpan) {
        this.latSpan = latSpan;
        this.lngSpan = lngSpan;
    }
}
