/*
 * Looks up the time zone for each incoming route's point and streams it as a pair, which is empty
 * while a lookup is pending or after a failure. acceptInput skips routes close to the last
 * looked-up location. lastLocation is shared with the error mapper, which clears it for most
 * failures. Helper actions and consumers emit the geocoding, OK, failure or cleared state on this
 * node, and each of these resumes the sink.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Single;

public class TimeZoneNode extends StreamNode<Pair<String, Long>, Route> {
    final TagLogger logger = LoggerFactory.getLogger(this);
    private final TimeZoneService timeZoneApi;

    /**
     * Point of the last lookup that was started; null means the next route is accepted wherever it
     * lies.
     */
    MapPoint lastLocation;

    public TimeZoneNode(final DataSource<Route> source,
                        final TimeZoneService timeZoneApi,
                        final SinkSwitcher switcher) {
        this.timeZoneApi = timeZoneApi;

        connect(source, switcher);
    }

    @Override
    protected boolean acceptInput(final Route route) {
        return this.isFarFromLast(route);
    }

    /**
     * Accepts the first route, then only non-empty routes at least 1000 from the last looked-up location
     */
    protected boolean isFarFromLast(final Route route) {
        boolean farFromLast = true;
        if (this.lastLocation != null) {
            if (!RouteUtils.isEmpty(route)) {
                final MapPoint coords = GeoUtils.toMapPoint(route.getPoint().geoFix);
                // Compared against 1000 in GeoUtils.distance's units: a distance of 999.9 rejects
                // the route, and 1000 accepts it.
                farFromLast = GeoUtils.distance(this.lastLocation, coords) >= 1000f;
            } else {
                // An empty route after a lookup is rejected, so the node keeps its current state
                // and does not reset it.
                farFromLast = false;
            }
        }
        return farFromLast;
    }


    protected Observable<Pair<String, Long>> lookupTimeZone(final Route route) {
        final Observable<Pair<String, Long>> source;
        if (RouteUtils.isEmpty(route)) {
            source = initialState()
                    .doOnComplete(ResetTimeZoneAction.create(this));
        } else {
            // Stored before the call, so the error mapper can log it and clear it.
            this.lastLocation = GeoUtils.toMapPoint(route.getPoint().geoFix);
            final Single<Pair<String, Long>> timeZone = SingleBridges.toSingle(this.timeZoneApi.getTimeZone(
                    this.lastLocation, System.currentTimeMillis()));
            source = Observable.concat(
                    initialState()
                            .doOnComplete(TimeZoneGeocodingAction.create(this)),
                    timeZone.doAfterSuccess(
                            TimeZoneOkConsumer.create(this)
                    ).toObservable()
                    .onErrorResumeNext(
                            TimeZoneErrorMapper.create(this)
                    )
            );
        }
        return source;
    }

    @Override
    protected Observable<Pair<String, Long>> createSource(final Route route) {
        return lookupTimeZone(route);
    }

    final Observable<Pair<String, Long>> initialState() {
        return Observable.just(Pair.<String, Long>of(null, null));
    }
}
