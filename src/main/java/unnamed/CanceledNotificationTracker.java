/*
 * Cancel times are stored as one JSON object, mapping tag to milliseconds, under a single
 * preference key. Recording rewrites the whole object with the new tag added, and pruning rewrites
 * it with only the recent entries kept. The hourly loop runs on the presenter's handler, so
 * onAttached has to run before onDetached. stop only blocks order handling, not the loop.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps track of canceled notifications in the preferences and prunes records older than an hour. While attached
 * to a presenter it prunes them periodically; it can also cancel the notification of a finished order.
 *
 * @param <TActor> - the actor type of the presenter this class attaches to
 * @param <TChildManager> - the child manager type of the presenter this class attaches to
 */

public abstract class CanceledNotificationTracker<TActor extends Actor, TChildManager extends ChildManager>
        implements PresenterListener<TActor, TChildManager>  {

    private final TagLogger logger = LoggerFactory.getLogger(this);
    /**
     * Shared with CanceledNotificationCleanup, which reposts this same instance. That is why
     * removeCallbacks on it ends the loop.
     */
    Runnable cleanupRunnable = new CanceledNotificationCleanup(this);
    private Context context;
    /**
     * Set in onAttached; onDetached relies on it already being set.
     */
    MessageScheduler handler;
    private boolean stopped;

	public CanceledNotificationTracker(Context context) {
        this.context = context;
    }

    @Override
    public void onAttached(Presenter<TActor, TChildManager> presenter) {
        handler = presenter.getHandler();
        // Runs the first prune right away; each run then reposts itself an hour later.
        handler.post(cleanupRunnable);
    }

    @Override
    public void onDetached(Presenter<TActor, TChildManager> presenter) {
        handler.removeCallbacks(cleanupRunnable);
        // One final prune after the loop is removed, so records still get trimmed while detached.
        pruneCanceledNotifications();
    }

    public void stop() {
        // Nothing here clears this flag, so after stop every onOrderChanged call does nothing.
        stopped = true;
    }

    /**
     * Orders without an order id are ignored because the id is the notification tag.
     */
    public void onOrderChanged(OrderDataModel order) {
        if (!stopped) {
            EntityId orderId = order.getOrderId();
            if (orderId != null) {
                OrderStatus status = order.getStatus();
                String tag = orderId.toString();
                // Paid orders are checked first and cancelled at once. Other finished statuses go
                // through handleCancelNotification, which may wait for the model, and unfinished
                // statuses are ignored.
                if (status == OrderStatus.FINISHED_PAID) {
                    cancelNotification(tag);
                } else if (OrderStatuses.isFinished(status)) {
                    handleCancelNotification(order, tag);
                }
            }
        }
    }

    /**
     * Removes any pending CancelNotificationAction, so the model no longer cancels when it becomes
     * ready.
     */
    protected void resetCallback(OrderDataModel dataModel) {
        dataModel.setListener(null);
    }

    protected void handleCancelNotification(OrderDataModel dataModel, String tag) {
        // If any listener is already set, nothing is added, so repeated finished updates register
        // at most one action.
        if (dataModel.getListener() == null) {
            if (dataModel.isReady()) {
                cancelNotification(tag);
            } else {
                dataModel.setListener(CancelNotificationAction.create(this, tag, dataModel));
            }
        }
    }

    protected void cancelNotification(String tag) {
        // Records the tag with the current time, then removes the shown notification that has this
        // tag.
        recordCanceledNotification(tag);
        NotificationUtils.cancel(context, tag);
    }

    private void recordCanceledNotification(String tag) {
        PreferencesStore prefs = new PreferencesStore(context);
        try {
            String json = prefs.get("cleared_notifications");
            // Starts empty when the key is missing; otherwise it is rebuilt from the stored
            // entries.
            Map<String, Long> map = new HashMap<>();
            if (json != null) {
                JsonMap recordedNotifs = new JsonMap(json);
                for (Map.Entry<String, Object> notif : recordedNotifs.entries()) {
                    map.put(notif.getKey(), recordedNotifs.getLong(notif.getKey()));
                }
            }
            // A tag that is already present gets its time overwritten, which restarts its hour.
            map.put(tag, System.currentTimeMillis());
            prefs.put("cleared_notifications", new JsonMap(map).toString());
        } catch (org.json.JSONException e) {
            logger.debug("NotificationCleaner addToCanceledNotifications: JSONException", e);
        }
    }

    final void pruneCanceledNotifications() {
        PreferencesStore prefs = new PreferencesStore(context);
        try {
            String json = prefs.get("cleared_notifications");
            if (json != null) {
                JsonMap recordedNotifs = new JsonMap(json);
                Map<String, Long> map = new HashMap<>();
                for (Map.Entry<String, Object> notif : recordedNotifs.entries()) {
                    String key = notif.getKey();
                    // Example: a record stamped at 10,000,000 ms survives only while now is below
                    // 13,600,000 ms, because the check is strict.
                    long val = recordedNotifs.getLong(notif.getKey());
                    // keep only records from the last hour
                    if (val > System.currentTimeMillis() - 3600000L)
                        map.put(key, val);
                }
                // Written back whenever a value existed, so if every entry expired the result is
                // an empty JSON object rather than a removed key.
                prefs.put("cleared_notifications", new JsonMap(map).toString());
            }
        } catch (org.json.JSONException e) {
            // A malformed stored value is logged and left unchanged, so each later run hits the
            // same error.
            logger.debug("NotificationCleaner validateCanceledNotifications: JSONException", e);
        }
    }
}
