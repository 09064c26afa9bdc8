/*
 * Deferred cancel for a finished order whose data model was not ready yet. Once the model reports
 * ready, it cancels the notification for its tag and then unregisters itself.
 */
package unnamed;

final class CancelNotificationAction implements DataModelListener {

    private final CanceledNotificationTracker tracker;
    private final String tag;
    private final OrderDataModel dataModel;

    private CancelNotificationAction(CanceledNotificationTracker tracker, String tag, OrderDataModel dataModel) {
        this.tracker = tracker;
        this.tag = tag;
        this.dataModel = dataModel;
    }

    public static DataModelListener create(CanceledNotificationTracker tracker, String tag, OrderDataModel dataModel) {
        return new CancelNotificationAction(tracker, tag, dataModel);
    }

    @Override
    public void onReady() {
        tracker.cancelNotification(tag);
        // Clearing the listener lets a later finished update register a new action, because
        // handleCancelNotification only adds one when none is set.
        dataModel.setListener(null);
    }
}
