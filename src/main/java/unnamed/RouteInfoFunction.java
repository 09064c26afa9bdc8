/*
 * Second-stage combiner. It takes the built search request, the latest name and the latest extras,
 * and sets the name and extras on the request.
 */
package unnamed;

import java.util.List;
import io.reactivex.functions.Function3;

final class RouteInfoFunction implements Function3 {
    private static final RouteInfoFunction INSTANCE = new RouteInfoFunction();

    private RouteInfoFunction() {
    }

    public static Function3 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object o, final Object o2, final Object o3) {
        return RouteInfoNode.applyNames((SearchRequest) o, (OptionalValue<String>) o2, (List<RouteExtra>) o3);
    }
}
