/*
 * Turns the latest pickup time and the (location, offset) pair into a list of timestamp offsets.
 * The two data streams are combined into a TimestampRequest and their state sets are merged. An
 * incomplete request gives an empty value, and a zero pickup time gives one offset with no call.
 * Otherwise the time is formatted as text and sent to the timestamp API, with a REQUESTING
 * placeholder emitted first.
 */
package unnamed;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import io.reactivex.Observable;

public class TimestampPresenter extends StreamNode<OptionalValue<List<TimestampOffset>>, TimestampRequest> {

    final TagLogger logger = LoggerFactory.getLogger(this);

    private final ApiClient<?, ?> timestampApi;

    public TimestampPresenter(DataSource<Long> pickupTimeSource,
            DataSource<Pair<String, Long>> timeZoneSource,
            ApiClient<?, ?> timestampApi,
            SinkSwitcher sinkSwitcher
    ) {
        this.timestampApi = timestampApi;
        super.setup(
                Observable.combineLatest(pickupTimeSource.getDataStream(), timeZoneSource.getDataStream(), TimestampRequest::new),
                Observable.combineLatest(pickupTimeSource.getStateStream(), timeZoneSource.getStateStream(), StateSets::merge),
                sinkSwitcher
        );
    }

    @Override
    protected Observable<OptionalValue<List<TimestampOffset>>> createSource(TimestampRequest request) {
        if (request.isIncomplete()) {
            return emptyResult().doOnComplete(() -> emitState(null));
        }
        if (request.timestamp == 0) {
            // Zero skips the API: the result is one TimestampOffset(0, the zone offset) with the
            // OK state. Unboxing here is safe because isIncomplete has already excluded a null
            // timestamp.
            return Observable.just(OptionalValue.of(Collections.singletonList(new TimestampOffset(0L, request.timezoneOffset)))).doOnComplete(() -> emitState("STATE_TIMESTAMPS_OK"));
        }
        String timestamp = formatTimestamp(request.timestamp);
        io.reactivex.Maybe<TimestampsResponse> source = SingleBridges.toMaybe(timestampApi.getTimestamps(timestamp, request.location));
        return Observable.concat(
                emptyResult().doOnComplete(() -> emitState("STATE_TIMESTAMPS_REQUESTING")),
                source
                        .map((TimestampsResponse response) -> OptionalValue.of(response.offsets == null ? Collections.<TimestampOffset>emptyList() : response.offsets))
                        .doAfterSuccess((OptionalValue<List<TimestampOffset>> data) -> emitState("STATE_TIMESTAMPS_OK"))
                        .doOnComplete(() -> logger.error(
                                "TimestampRequest failed for params: " + timestamp + ", " + request.location + ". " +
                                        "For order creation would be used google timezone offset: " + request.timezoneOffset
                        ))
                        .defaultIfEmpty(OptionalValue.of(Collections.singletonList(new TimestampOffset(request.timestamp, request.timezoneOffset))))
                        .toObservable()
                        .onErrorResumeNext((Throwable thr) -> emptyResult().doOnComplete(() -> emitState("STATE_TIMESTAMPS_FAILED")))
        );
    }

    // -- utils

    final Observable<OptionalValue<List<TimestampOffset>>> emptyResult() {
        return Observable.just(OptionalValue.empty());
    }

    private String formatTimestamp(long timestamp) {
        TimestampFormatter formatter = new TimestampFormatter(this);
        // The Date getters read fields in the JVM's default time zone, not in the request's
        // offset. The month is zero-based, hence the +1, and the year counts from 1900.
        // Milliseconds come from timestamp % 1000, so 5 gives ".005".
        Date date = new Date(timestamp);
        return
                formatter.padNumber(1900 + date.getYear(), 4) + "-" +
                formatter.padNumber(1 + date.getMonth(), 2) + "-" +
                formatter.padNumber(date.getDate(), 2) + "T" +
                formatter.padNumber(date.getHours(), 2) + ":" +
                formatter.padNumber(date.getMinutes(), 2) + ":" +
                formatter.padNumber(date.getSeconds(), 2) + "." + formatter.padNumber(timestamp % 1000, 3);
    }
}
