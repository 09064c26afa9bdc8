/*
 * Orders search results nearest first by their distance from AddressSearchManager.lastLocation,
 * reached through the owning SortedResultsCallback. Distances are truncated to ints and recomputed
 * on every comparison. Two results at 12.3 and 12.9 therefore compare equal, and a stable sort
 * keeps them in their received order.
 */
package unnamed;

import java.util.Comparator;

final class DistanceComparator implements Comparator {
    private final SortedResultsCallback owner;

    private DistanceComparator(SortedResultsCallback owner) {
        this.owner = owner;
    }

    public static Comparator create(SortedResultsCallback owner) {
        return new DistanceComparator(owner);
    }

    @Override
    public int compare(Object p1, Object p2) {
        SearchResult left = (SearchResult) p1;
        SearchResult right = (SearchResult) p2;
        int leftDistance = (int) GeoUtils.distance(owner.owner.lastLocation, left.getAddress().location);
        int rightDistance = (int) GeoUtils.distance(owner.owner.lastLocation, right.getAddress().location);
        return Integer.valueOf(leftDistance).compareTo(rightDistance);
    }
}
