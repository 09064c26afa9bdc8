/*
 * Drives a once-a-second display by posting itself to a MessageScheduler. start records the moment
 * and the mode; run computes the value, passes it to updateTime and posts itself again after
 * TICK_MS. cancel removes the pending tick, while clear also forgets the moment and reports null.
 * A subclass implements only updateTime.
 */
package unnamed;

/**
 * Shows a time that runs on by the second: the time left until a moment (a countdown, negative once
 * it has passed) or the time since a moment. updateTime gets the time in milliseconds, or null when
 * cleared.
 */
public abstract class ScheduledUpdater implements Runnable {

    private static final long TICK_MS = 1000;

    private final MessageScheduler scheduler;
    private Long moment;
    private boolean countdown;

    protected ScheduledUpdater(MessageScheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Counts down to the moment; null clears.
     */
    public void startCountdown(Long moment) {
        start(moment, true);
    }

    /**
     * Counts the time since the moment; null clears.
     */
    public void showElapsed(Long moment) {
        start(moment, false);
    }

    /**
     * Stops and shows no time.
     */
    public void clear() {
        cancel();
        moment = null;
        updateTime(null);
    }

    /**
     * Stops ticking and leaves the time shown.
     */
    public void cancel() {
        scheduler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // A null moment ends the loop: run neither reports a value nor posts itself again.
        if (moment != null) {
            long now = System.currentTimeMillis();
            // For a countdown to a moment 5000 ms ahead, the first call reports 5000 and each tick
            // after that reports about 1000 less. Elapsed mode reports now minus moment instead.
            updateTime(countdown ? moment - now : now - moment);
            scheduler.postDelayed(this, TICK_MS);
        }
    }

    protected abstract void updateTime(Long time);

    private void start(Long moment, boolean countdown) {
        if (moment == null) {
            clear();
            return;
        }
        // Removing the pending tick first means a restart never leaves two loops posting
        // themselves.
        cancel();
        this.moment = moment;
        this.countdown = countdown;
        // Runs at once so the first value shows without waiting a full tick.
        run();
    }
}
