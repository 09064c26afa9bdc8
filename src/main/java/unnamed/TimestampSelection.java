/*
 * Combines the offered pickup instants with the user's choice: on every change of either, select
 * picks one instant and the states it implies. The data stream takes the instant from that shared
 * result, and the state stream merges it with both sources' states. Nothing comes out until every
 * combined input has emitted at least once.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;

/**
 * The instant the booking's pickup time means: the only one the time has, or the one the user
 * chose when a daylight-saving change makes it none or two. Its states tell whether an instant is
 * selected, and whether the selected one is still to come (0, for now, always is).
 */
public class TimestampSelection implements DataSource<OptionalValue<TimestampOffset>> {

    private final Observable<Pair<OptionalValue<TimestampOffset>, Set<String>>> results;
    private final Observable<Set<String>> states;

    public TimestampSelection(DataSource<OptionalValue<List<TimestampOffset>>> timestamps,
                              DataSource<OptionalValue<TimestampOffset>> selected,
                              ValueProvider<Long> now) {
        // now is read at each combination, so the future check reflects the moment the inputs
        // changed, not the moment the stream was built.
        results = Observable.combineLatest(timestamps.getDataStream(), selected.getDataStream(),
                (offered, chosen) -> select(offered, chosen, now.get()))
                .replay(1).refCount();
        states = Observable.combineLatest(timestamps.getStateStream(), selected.getStateStream(),
                results.map(Pair::getValue), (a, b, c) -> StateSets.merge(StateSets.merge(a, b), c));
    }

    @Override
    public Observable<OptionalValue<TimestampOffset>> getDataStream() {
        return results.map(Pair::getKey);
    }

    @Override
    public Observable<Set<String>> getStateStream() {
        return states;
    }

    static Pair<OptionalValue<TimestampOffset>, Set<String>> select(OptionalValue<List<TimestampOffset>> offered,
                                                                   OptionalValue<TimestampOffset> chosen, long now) {
        TimestampOffset selection = null;
        if (offered.isPresent()) {
            List<TimestampOffset> times = offered.get();
            // A single offered instant is taken without looking at the choice; with several, the
            // choice must equal one of them by timestamp, and if more than one matches the last
            // one wins.
            if (times.size() == 1) {
                selection = times.get(0);
            } else if (chosen.isPresent()) {
                for (TimestampOffset time : times) {
                    if (time.timestamp.equals(chosen.get().timestamp)) {
                        selection = time;
                    }
                }
            }
        }
        if (selection == null) {
            return Pair.of(OptionalValue.<TimestampOffset>empty(),
                    Collections.singleton("STATE_SELECT_PICKUP_TIMESTAMP_NOT_SELECTED"));
        }
        Set<String> states = new HashSet<>();
        states.add("STATE_SELECT_PICKUP_TIMESTAMP_OK");
        // Example: with now at 1000, a selected timestamp of 1500 adds the time-OK state, 900 does
        // not, and 0 always does.
        if (selection.timestamp == 0 || selection.timestamp > now) {
            states.add("STATE_CHECK_SELECTED_PICKUP_TIME_OK");
        }
        return Pair.of(OptionalValue.of(selection), states);
    }
}
