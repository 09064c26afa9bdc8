package unnamed;

import java.util.Set;
import io.reactivex.functions.Function9;

/**
 * Merges the nine state sets from the first group in combineStates; every value must be a
 * Set<String> for the casts to hold.
 */
final class RouteSetMergeFunction implements Function9 {
    private static final RouteSetMergeFunction INSTANCE = new RouteSetMergeFunction();

    private RouteSetMergeFunction() {
    }

    public static Function9 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object o, final Object o2, final Object o3, final Object o4, final Object o5, final Object o6, final Object o7, final Object o8, final Object o9) {
        return StateSets.merge(
                (Set<String>) o, (Set<String>) o2,
                (Set<String>) o3, (Set<String>) o4,
                (Set<String>) o5, (Set<String>) o6,
                (Set<String>) o7, (Set<String>) o8,
                (Set<String>) o9
        );
    }
}
