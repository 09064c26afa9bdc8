package unnamed;

import java.util.List;

public class TripEstimationManager {

    private final TripEstimationSource source;

    public TripEstimationManager(TripEstimationType type, Coordinates estimator,
            EventStream<List<MapPoint>> pathChanges, EventStream<Long> timeChanges) {

        // Each time path or time changes, the pair with the latest value of the other is passed
        // on.
        EventStream<Pair<List<MapPoint>, Long>> estimations = EventStream.combineLatest(pathChanges,
                timeChanges, ListTimestampCombiner.getInstance());

        // Picks the caching strategy; every new TripEstimationType constant needs a case here.
        switch (type) {
        case EMIT_ALWAYS:
            source = new AlwaysEmitTripEstimations(estimator, estimations);
            break;
        case EMIT_IF_POINTS_CHANGED:
            source = new ChangedPointsEstimations(estimator, estimations);
            break;
        default:
            // Reached only for a type without a case above.
            throw new RuntimeException("Unknown trip estimation manager type");
        }

    }

    public EventStream<Estimations> getEstimations() {
        return source.getEstimations();
    }

}
