package unnamed;

/**
 * Runs a deferred cancel once the model becomes ready.
 */
final class CancelNotificationAction implements DataModelListener {

    private final CanceledNotificationTracker tracker;
    private final String tag;
    private final OrderDataModel notification;

    private CancelNotificationAction(CanceledNotificationTracker tracker, String tag, OrderDataModel notification) {
        this.tracker = tracker;
        this.tag = tag;
        this.notification = notification;
    }

    public static DataModelListener create(CanceledNotificationTracker tracker, String tag, OrderDataModel notification) {
        return new CancelNotificationAction(tracker, tag, notification);
    }

    /**
     * Clears itself afterwards so the tracker can register a new cancel later.
     */
    @Override
    public void onReady() {
        tracker.cancelNotification(tag);
        notification.setListener(null);
    }
}
