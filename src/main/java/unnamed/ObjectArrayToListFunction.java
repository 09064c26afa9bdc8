/*
 * Zipper for Single.zip in the distance loader. It turns the array of per-driver results into a
 * fixed-size list of Estimation, in the same order as the drivers.
 */
package unnamed;

import java.util.Arrays;
import io.reactivex.functions.Function;

final class ObjectArrayToListFunction implements Function {

    private static final ObjectArrayToListFunction INSTANCE = new ObjectArrayToListFunction();

    private ObjectArrayToListFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object o) {
        final Object[] values = (Object[]) o;
        final Estimation[] estimations = new Estimation[values.length];
        for (int i = 0; i < values.length; i++)
            estimations[i] = (Estimation) values[i];
        return Arrays.asList(estimations);
    }
}
