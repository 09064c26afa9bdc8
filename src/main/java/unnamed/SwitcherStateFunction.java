package unnamed;

import java.util.Set;
import io.reactivex.functions.BiFunction;

/**
 * Keeps only the state set from combineLatest and drops the resume tick, whose sole job is to make
 * combineLatest emit again.
 */
final class SwitcherStateFunction implements BiFunction {

    private static final SwitcherStateFunction INSTANCE = new SwitcherStateFunction();

    private SwitcherStateFunction() {
    }

    public static BiFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object o, final Object o2) {
        return (Set<String>) o;
    }
}
