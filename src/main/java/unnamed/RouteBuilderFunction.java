/*
 * Combiner for the route info node's first eight data streams. It casts each latest value to its
 * input type and builds the search request through buildRoute.
 */
package unnamed;

import java.util.List;
import io.reactivex.functions.Function8;

final class RouteBuilderFunction implements Function8 {

    private static final RouteBuilderFunction INSTANCE = new RouteBuilderFunction();

    private RouteBuilderFunction() {
    }

    public static Function8 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object o, final Object o2, final Object o3, final Object o4, final Object o5, final Object o6, final Object o7, final Object o8) {

        // The argument order must match the order of streams given to combineLatest, or the casts
        // fail.
        return RouteInfoNode.buildRoute((Route) o, (Route) o2, (OptionalValue<Integer>) o3,
                (OptionalValue<RequestParams>) o4,
                (List<PaymentType>) o5,
                (OptionalValue<TimestampOffset>) o6, (List<EntityId>) o7,
                (Pair<EntityId, EntityId>) o8
        );
    }
}
