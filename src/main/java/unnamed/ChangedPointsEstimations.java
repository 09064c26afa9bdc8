/*
 * Produces estimations only when the (points, timestamp) input differs from the previous one as
 * judged by EstimatePairEquality. Each such input with at least two points starts one estimator
 * request, whose result is mapped to Estimations. Errors and shorter lists yield
 * Estimations.EMPTY, and replay(1).refCount() shares the latest value among subscribers.
 */
package unnamed;

import java.util.List;
import io.reactivex.Observable;

class ChangedPointsEstimations implements TripEstimationSource {
    final DirectionsService estimator;

    private final Observable<Estimations> estimations;

    ChangedPointsEstimations(DirectionsService estimator,
            Observable<Pair<List<MapPoint>, Long>> estimateInputChanges) {
        this.estimator = estimator;
        // Because the equality checks both points and time, a new timestamp with the same points
        // counts as a change and starts a request.
        estimations = estimateInputChanges
                .distinctUntilChanged(EstimatePairEquality.getInstance())
                .flatMap(inputs -> {
                    List<MapPoint> points = inputs.getKey();
                    if (points.size() > 1) {
                        return SingleBridges.toSingle(this.estimator.estimate(
                                        points, inputs.getValue(), TrafficMode.BEST_GUESS))
                                .map(ChangedPointsResultMapper.getInstance())
                                .onErrorReturnItem(Estimations.EMPTY)
                                .toObservable();
                    }
                    // With zero or one point there is no route, so no request is made.
                    return Observable.just(Estimations.EMPTY);
                }).replay(1).refCount();
    }

    @Override
    public Observable<Estimations> getEstimations() {
        return estimations;
    }


}
