/*
 * A StreamNode fed by the route's pickup. acceptInput drops routes whose pickup did not move.
 * createSource turns each new pickup into a stream that first emits an empty value and then the
 * loaded tariffs, or nothing more on failure. The loading subject follows the request, and
 * emitState runs at the end of each phase.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Loads the tariffs offered at the booking's pickup each time the pickup moves; empty while there
 * is no pickup or the load failed.
 */
public class TariffsNode extends StreamNode<OptionalValue<BookingProtocol.TariffsReply>, Route> {

    private final ApiClient<?, ?> api;
    private final BehaviorSubject<Boolean> loading = BehaviorSubject.createDefault(false);
    private GeoFix lastPoint;

    public TariffsNode(DataSource<Route> pickup, ApiClient<?, ?> api, SinkSwitcher switcher) {
        this.api = api;
        connect(pickup, switcher);
    }

    /**
     * True while tariffs are loading.
     */
    public Observable<Boolean> getLoading() {
        return loading.distinctUntilChanged();
    }

    @Override
    protected boolean acceptInput(Route route) {
        GeoFix point = RouteUtils.isEmpty(route) ? null : route.getPoint().geoFix;
        // Two missing pickups count as the same, so repeated empty routes are dropped; two points
        // are the same only when both lat and lng are exactly equal.
        boolean same = point == null ? lastPoint == null
                : lastPoint != null && point.lat == lastPoint.lat && point.lng == lastPoint.lng;
        lastPoint = point;
        return !same;
    }

    @Override
    protected Observable<OptionalValue<BookingProtocol.TariffsReply>> createSource(Route route) {
        if (RouteUtils.isEmpty(route)) {
            return empty().doOnComplete(() -> {
                loading.onNext(false);
                emitState(null);
            });
        }
        // concat keeps the order: the empty value and loading true come before the request starts,
        // so consumers clear stale tariffs first.
        return Observable.concat(
                empty().doOnComplete(() -> {
                    loading.onNext(true);
                    emitState(null);
                }),
                SingleBridges.toSingle(api.loadTariffs(route.getPoint().geoFix))
                        .map(OptionalValue::of)
                        .toObservable()
                        .onErrorResumeNext((Throwable error) -> {
                            // A failed load is logged and replaced by an empty value, so the
                            // stream still completes and loading goes back to false.
                            log.error("Tariffs failed to load", error);
                            return empty();
                        })
                        .doOnComplete(() -> {
                            loading.onNext(false);
                            emitState(null);
                        }));
    }

    @Override
    protected boolean isChanged(OptionalValue<BookingProtocol.TariffsReply> last, OptionalValue<BookingProtocol.TariffsReply> value) {
        // Always true, so every emission is passed on, including repeated empty values.
        return true;
    }

    private Observable<OptionalValue<BookingProtocol.TariffsReply>> empty() {
        return Observable.just(OptionalValue.<BookingProtocol.TariffsReply>empty());
    }
}
