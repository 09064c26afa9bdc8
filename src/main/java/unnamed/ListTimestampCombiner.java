/*
 * Singleton function that TripEstimationManager passes to combineLatest, pairing the latest path
 * with the latest timestamp into the Pair inputs both estimation sources consume.
 */
package unnamed;

import java.util.List;
import io.reactivex.functions.BiFunction;

final class ListTimestampCombiner
        implements
            BiFunction<List<MapPoint>, Long, Pair<List<MapPoint>, Long>> {
    private static final ListTimestampCombiner INSTANCE = new ListTimestampCombiner();


    private ListTimestampCombiner() {}

    public static BiFunction<List<MapPoint>, Long, Pair<List<MapPoint>, Long>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Pair<List<MapPoint>, Long> apply(List<MapPoint> path, Long time) {
        return Pair.of(path, time);
    }
}
