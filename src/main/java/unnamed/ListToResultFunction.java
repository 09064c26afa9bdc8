/*
 * Wraps the zipped estimation list in a present OptionalValue, so that downstream a finished
 * estimation can be told apart from the empty initial value.
 */
package unnamed;

import java.util.List;
import io.reactivex.functions.Function;

final class ListToResultFunction implements Function {

    private static final ListToResultFunction INSTANCE = new ListToResultFunction();

    private ListToResultFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(final Object o) {
        return OptionalValue.of((List<Estimation>) o);
    }
}
