package unnamed;

import java.util.List;

/**
 * Stateless, so one shared instance serves every combine; the path becomes the key and the time
 * becomes the value.
 */
final class ListTimestampCombiner
        implements
            BiMapper<List<MapPoint>, Long, Pair<List<MapPoint>, Long>> {
    private static final ListTimestampCombiner INSTANCE = new ListTimestampCombiner();


    private ListTimestampCombiner() {}

    public static BiMapper<List<MapPoint>, Long, Pair<List<MapPoint>, Long>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Pair<List<MapPoint>, Long> combine(List<MapPoint> path, Long time) {
        return Pair.of(path, time);
    }
}
