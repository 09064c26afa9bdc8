package unnamed;

/**
 * Stateless singleton; wraps each EstimationData in a new Estimations.
 */
final class ChangedPointsResultMapper implements Mapper<EstimationData, Estimations> {

    private static final ChangedPointsResultMapper INSTANCE = new ChangedPointsResultMapper();

    private ChangedPointsResultMapper() {
    }

    public static Mapper<EstimationData, Estimations> getInstance() {
        return INSTANCE;
    }

    @Override
    public Estimations apply(EstimationData estimations) {
        return new Estimations(estimations);
    }
}
