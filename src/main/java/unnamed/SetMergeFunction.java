package unnamed;

import java.util.Set;
import io.reactivex.functions.BiFunction;

/**
 * Merges the combined set from the nine route-related state streams with the name input's state
 * set, through StateSets.merge, into one set.
 */
final class SetMergeFunction implements BiFunction {

    private static final SetMergeFunction INSTANCE = new SetMergeFunction();

    private SetMergeFunction() {
    }

    public static BiFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object o, final Object o2) {
        return StateSets.merge((Set<String>) o, (Set<String>) o2);
    }
}
