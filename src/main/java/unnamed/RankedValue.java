/*
 * Wraps an int rank; ordering, equality and hash all use only the rank, so equal values compare as
 * 0. MapMarkerLoader uses it as its cache key.
 */
package unnamed;

public class RankedValue implements Comparable<RankedValue> {

    public final int rank;

    @Override
    public int compareTo(RankedValue other) {
        return compareRank(other);
    }

    public RankedValue(int rank) {
        this.rank = rank;
    }

    public int compareRank(RankedValue other) {
        return Integer.compare(this.rank, other.rank);
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof RankedValue))
            return false;

        return this.rank == ((RankedValue) other).rank;
    }

    public int hashCode() {
        return rank;
    }

}
