/*
 * Keeps one driver search in flight at a time and shares its result with all listeners. refresh
 * cancels any running search, reads the interactor's search point, and asks the repository for
 * drivers within RADIUS of it. While started, each finished search schedules the next through the
 * scheduler. update adds searches driven by the own position, limited to one per INTERVAL by the
 * server clock. drivers holds the latest successful list, and a new listener gets that list
 * straight away.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Looks for the drivers near the pickup, or near the own position while there is no pickup, and
 * tells its listeners. While started it looks again every ten seconds; a changed pickup makes it
 * look at once.
 */
public class DispatchController {

    /** How far from the point drivers are shown, in meters. */
    static final int RADIUS = 3000;
    /**
     * Ten seconds, in milliseconds, both between polls and as the least gap for position-driven
     * searches.
     */
    static final long INTERVAL = 10000;

    private final Interactor interactor;
    private final MessageScheduler scheduler;
    private final SyncedClock clock;
    /**
     * Copy-on-write, so a listener can be added or removed while results are being handed out.
     */
    private final List<Consumer<List<DriverPosition>>> listeners = new CopyOnWriteArrayList<>();
    /**
     * A single Runnable instance, so that removeCallbacks can find and drop the poll that was
     * posted.
     */
    private final Runnable poll = this::refresh;
    /**
     * The search whose result is awaited, or null when none is running; a result from any other
     * search is dropped.
     */
    private Maybe<List<DriverPosition>> pending;
    private List<DriverPosition> drivers = Collections.emptyList();
    private boolean started;
    private long lastSearchTime;

    /**
     * @param clock      the server's clock, which spaces the searches
     * @param deviceInfo the device, which the searches do not need
     */
    public DispatchController(Interactor interactor, MessageScheduler scheduler, SyncedClock clock, DeviceInfo deviceInfo) {
        this.interactor = interactor;
        this.scheduler = scheduler;
        this.clock = clock;
    }

    public void addListener(Consumer<List<DriverPosition>> listener) {
        listeners.add(listener);
        // A new listener gets the current list at once, which is empty until the first search
        // succeeds.
        listener.accept(drivers);
    }

    public void removeListener(Consumer<List<DriverPosition>> listener) {
        listeners.remove(listener);
    }

    public void start() {
        // A second start while already started does nothing, so it cannot run a search twice.
        if (!started) {
            started = true;
            refresh();
        }
    }

    public void stop() {
        started = false;
        // Dropping the posted poll and cancelling the running search leaves nothing that could
        // schedule another round.
        scheduler.removeCallbacks(poll);
        if (pending != null) {
            pending.cancel();
            pending = null;
        }
    }

    /**
     * Looks for drivers now, in place of a search still running.
     */
    public void refresh() {
        scheduler.removeCallbacks(poll);
        if (pending != null) {
            pending.cancel();
        }
        MapPoint point = interactor.getSearchPoint();
        // The time is recorded even when there is no point, so update also waits a full interval
        // after an empty attempt.
        lastSearchTime = clock.getTime();
        // With no point nothing is scheduled, so polling stops until refresh is called again, for
        // example from start or update.
        if (point == null) {
            pending = null;
            return;
        }
        Maybe<List<DriverPosition>> search = interactor.getRepository().findDrivers(point, RADIUS);
        pending = search;
        search.addListener(result -> {
            // A cancelled result, or one from a search replaced by a later refresh, must not
            // overwrite drivers or schedule another poll.
            if (result.isCancelled() || pending != search) {
                return;
            }
            pending = null;
            // A failed search keeps the previous list, but polling still goes on, so the next try
            // comes an interval later.
            if (result.isSuccess()) {
                drivers = result.getResult();
                for (Consumer<List<DriverPosition>> listener : listeners) {
                    listener.accept(drivers);
                }
            }
            // After stop, or when refresh is called on a controller that was never started, the
            // search runs only once.
            if (started) {
                scheduler.postDelayed(poll, INTERVAL);
            }
        });
    }

    /**
     * The own position moved: with no pickup yet, drivers are looked for around it, at most
     * once an interval by the server's clock.
     */
    public void update(GeoFix fix) {
        // For example, with the last search at 100000 ms, a fix at 105000 does nothing and a fix
        // at 110000 searches again.
        if (interactor.size() == 0 && clock.getTime() - lastSearchTime >= INTERVAL) {
            refresh();
        }
    }
}
