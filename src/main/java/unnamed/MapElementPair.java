/*
 * Generic pair of lists a map presenter hands over in one piece.
 */
package unnamed;

import java.util.List;

/**
 * What a map presenter shows: its markers and its routes.
 */
public class MapElementPair<M, R> {

    public final List<M> markers;
    public final List<R> routes;

    public MapElementPair(List<M> markers, List<R> routes) {
        // Both lists are stored as given, not copied, so later changes by the caller show through.
        this.markers = markers;
        this.routes = routes;
    }
}
