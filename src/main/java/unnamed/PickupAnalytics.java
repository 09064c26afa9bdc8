/*
 * Times one showing of the pickup screen with the repository's synced clock and counts the events
 * passed in between start and stop. Both figures are logged at stop.
 */
package unnamed;

/**
 * Counts what happens on the pickup screen while it shows: the model's states it went through,
 * and how long it showed; both are logged when it hides.
 */
public class PickupAnalytics {

    private final TagLogger logger = LoggerFactory.getLogger(this);
    private final SyncedClock clock;
    private long shownAt;
    private int events;

    public PickupAnalytics(OrderRepository repository) {
        clock = repository.getClock();
    }

    public void start() {
        shownAt = clock.getTime();
        // Reset here so that each showing counts from zero.
        events = 0;
    }

    public void onEvent(Object event) {
        // The event itself is not looked at; only the count grows.
        events++;
    }

    public void stop() {
        logger.info("pickup screen shown " + (clock.getTime() - shownAt) + " ms, " + events + " model events");
    }
}
