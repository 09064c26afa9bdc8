/*
 * Joins a set of state names and one more name into a new set, and leaves the incoming set
 * unchanged.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import io.reactivex.functions.BiFunction;

final class AddStringToSetFunction implements BiFunction {

    private static final AddStringToSetFunction INSTANCE = new AddStringToSetFunction();

    private AddStringToSetFunction() {
    }

    public static BiFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object o, final Object o2) {
        Set<String> previous = (Set<String>) o;
        String name = (String) o2;

        Set<String> result = new HashSet<>(previous);
        // An empty name adds nothing, so a node whose state is "" passes the upstream set through
        // as it is.
        if (!name.isEmpty()) {
            result.add(name);
        }
        return result;
    }
}
