package unnamed;

/**
 * Stateless singleton; wraps each EstimationData in a new Estimations.
 */
final class AlwaysEmitResultMapper implements Mapper<EstimationData, Estimations> {

    private static final AlwaysEmitResultMapper INSTANCE = new AlwaysEmitResultMapper();

    private AlwaysEmitResultMapper() {
    }

    public static Mapper<EstimationData, Estimations> getInstance() {
        return INSTANCE;
    }

    @Override
    public Estimations apply(EstimationData estimations) {
        return new Estimations(estimations);
    }
}
