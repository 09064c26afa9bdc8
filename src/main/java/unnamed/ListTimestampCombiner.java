package unnamed;

import java.util.List;

/**
 * Stateless, so one shared instance serves every combine; the path becomes the key and the time
 * becomes the value.
 */
final class ListTimestampCombiner
        implements
            BiMapper<List<MapPoint>, Long, KeyValuePair<List<MapPoint>, Long>> {
    private static final ListTimestampCombiner INSTANCE = new ListTimestampCombiner();


    private ListTimestampCombiner() {}

    public static BiMapper<List<MapPoint>, Long, KeyValuePair<List<MapPoint>, Long>> getInstance() {
        return INSTANCE;
    }

    @Override
    public KeyValuePair<List<MapPoint>, Long> combine(List<MapPoint> path, Long time) {
        return KeyValuePair.of(path, time);
    }
}
