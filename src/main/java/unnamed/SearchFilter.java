/*
 * Immutable holder of a centre point and a radius in meters that bound a place search.
 */
package unnamed;

/**
 * Narrows a typed place search to the places around a point, nearest first.
 */
public class SearchFilter {

    /**
     * The centre the search is narrowed around.
     */
    public final MapPoint near;
    /** How far from the point places are found, in meters. */
    public final int radius;

    public SearchFilter(MapPoint near, int radius) {
        this.near = near;
        this.radius = radius;
    }
}
