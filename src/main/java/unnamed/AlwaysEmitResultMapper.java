/*
 * Stateless shared mapper that wraps each EstimationData from the directions service in a new
 * Estimations object, applied by AlwaysEmitTripEstimations to every successful estimate.
 */
package unnamed;

import io.reactivex.functions.Function;

final class AlwaysEmitResultMapper implements Function<EstimationData, Estimations> {

    private static final AlwaysEmitResultMapper INSTANCE = new AlwaysEmitResultMapper();

    private AlwaysEmitResultMapper() {
    }

    public static Function<EstimationData, Estimations> getInstance() {
        return INSTANCE;
    }

    @Override
    public Estimations apply(EstimationData estimations) {
        return new Estimations(estimations);
    }
}
