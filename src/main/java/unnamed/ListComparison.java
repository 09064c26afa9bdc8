/*
 * Static helper that compares two lists pairwise with a caller-supplied comparator, stopping at
 * the first pair that differs.
 */
package unnamed;

import java.util.List;

/**
 * Compares lists element by element.
 */
public final class ListComparison {

    private ListComparison() {
    }

    /**
     * True when both lists are null, or have the same size and the comparator gives zero for
     * every pair at the same index.
     */
    public static <A, B> boolean equalElements(List<A> a, List<B> b, BiComparator<A, B, ? extends Number> comparator) {
        // A single null list never equals a non-null one, even an empty one.
        if (a == null || b == null) {
            return a == b;
        }
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            // Any Number result works because it is compared as a double, for example 0.0 counts
            // as equal and NaN as unequal; the loop returns at the first nonzero result.
            if (comparator.compare(a.get(i), b.get(i)).doubleValue() != 0) {
                return false;
            }
        }
        return true;
    }
}
