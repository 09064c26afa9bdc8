/*
 * Chooses an estimation strategy by TripEstimationType and feeds it the latest path and timestamp,
 * combined into pairs. getEstimations only exposes the chosen source's shared stream.
 */
package unnamed;

import java.util.List;
import io.reactivex.Observable;

public class TripEstimationManager {

    private final TripEstimationSource source;

    public TripEstimationManager(TripEstimationType type, DirectionsService estimator,
            Observable<List<MapPoint>> pathChanges, Observable<Long> timeChanges) {

        // combineLatest emits nothing until both path and time have emitted once, then emits again
        // on a change to either.
        Observable<Pair<List<MapPoint>, Long>> inputChanges = Observable.combineLatest(pathChanges,
                timeChanges, ListTimestampCombiner.getInstance());

        switch (type) {
        case EMIT_ALWAYS:
            source = new AlwaysEmitTripEstimations(estimator, inputChanges);
            break;
        case EMIT_IF_POINTS_CHANGED:
            source = new ChangedPointsEstimations(estimator, inputChanges);
            break;
        default:
            // Reached only if a new enum constant is added without a case here.
            throw new RuntimeException("Unknown trip estimation manager type");
        }

    }

    public Observable<Estimations> getEstimations() {
        return source.getEstimations();
    }

}
