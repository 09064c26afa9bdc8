/*
 * Turns a stream of (points, timestamp) inputs into trip estimations, keeping one estimation
 * Observable in the estimations field and returning it again from flatMap while the points stay
 * the same. A new estimator call is built only when the points change or no stream is cached. The
 * timestamp is therefore read only at those moments. replay(1).refCount() shares the latest result
 * among all subscribers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;

class AlwaysEmitTripEstimations implements TripEstimationSource {
    final DirectionsService estimator;

    private final Observable<Estimations> result;

    Observable<Estimations> estimations;

    List<MapPoint> lastPoints;

    AlwaysEmitTripEstimations(DirectionsService estimator,
            Observable<Pair<List<MapPoint>, Long>> estimateInputChanges) {
        this.estimator = estimator;
        this.result = estimateInputChanges.flatMap(inputs -> {
            List<MapPoint> points = inputs.getKey();
            // A new stream is built on the first input, after an error has cleared the cache, or
            // when PointOrderComparator finds the points differ; a new timestamp alone reuses the
            // cached stream.
            if (estimations == null || !pointsEqual(lastPoints, points)) {
                // The points are copied into a new list, so later changes to the incoming list
                // don't alter what the next input is compared with.
                lastPoints = new ArrayList<>(points);
                // Zero or one point gives no route, so an empty result is emitted without calling
                // the estimator.
                if (points.size() <= 1) {
                    estimations = Observable.just(Estimations.EMPTY);
                } else {
                    // A failure emits Estimations.EMPTY instead of ending the outer stream.
                    estimations = SingleBridges.toSingle(estimator.estimate(points,
                            inputs.getValue(), TrafficMode.BEST_GUESS))
                            .map(AlwaysEmitResultMapper.getInstance())
                            .doOnError(t -> estimations = null) // drop the cached stream after an error
                            .onErrorReturnItem(Estimations.EMPTY)
                            .toObservable();
                }

            }
            return estimations;
        }).replay(1).refCount();

    }

    @Override
    public Observable<Estimations> getEstimations() {
        return result;
    }

    final boolean pointsEqual(List<MapPoint> a, List<MapPoint> b) {
        return ListComparison.equalElements(a, b, PointOrderComparator.getInstance());
    }

}
