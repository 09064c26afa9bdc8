package unnamed;

/**
 * Prunes the canceled notification records and schedules itself again in an hour.
 */
class CanceledNotificationCleanup implements Runnable {

    final CanceledNotificationTracker tracker;

    CanceledNotificationCleanup(CanceledNotificationTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Prunes, then reschedules one hour (3600000 ms) later.
     */
    @Override
    public void run() {
        tracker.pruneCanceledNotifications();
        tracker.handler.postDelayed(tracker.cleanupRunnable, 3600000L);
    }
}
