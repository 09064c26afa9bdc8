/*
 * Sends a new order through factory when a trigger carries true, and reports its progress as
 * states. While the tracker reports the connection down, a triggered send waits and goes out on
 * the next onEnable. A successful result makes the model follow the new id, and CREATED is emitted
 * when that order first appears in the orders stream. dispose detaches from the tracker and
 * cancels whatever is pending.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/**
 * Orders the ride of an order whose search ran out again, when the user says so. It reports
 * CREATING while the new order is made (and while it waits for the connection) until the model
 * follows the new order, then CREATED; or FAILED.
 */
public class OrderRecreateTask extends OrderTask implements TrackerCallback {

    private final DataSource<Order> orders;
    private final Scheduler scheduler;
    private final OrderFactory factory;
    private final OrderModel model;
    private final Tracker tracker;
    /**
     * Assumed online until the tracker reports otherwise.
     */
    private boolean online = true;
    private boolean waiting;
    private boolean disposed;
    private Maybe<EntityId> request;
    private Disposable followed;

    public OrderRecreateTask(DataSource<Order> orders, Scheduler scheduler, OrderFactory factory, OrderModel model,
            Tracker tracker) {
        this.orders = orders;
        this.scheduler = scheduler;
        this.factory = factory;
        this.model = model;
        this.tracker = tracker;
        tracker.addListener(this);
    }

    @Override
    protected void onTrigger(OptionalValue<Boolean> decision) {
        // Ignored after dispose, while a request is out or waiting, and unless the decision is
        // present and true, so one trigger sends at most one order.
        if (disposed || request != null || waiting || !decision.orElse(false)) {
            return;
        }
        emitState(OrderTags.CREATING);
        if (online) {
            send();
        } else {
            waiting = true;
        }
    }

    @Override
    public void onEnable() {
        online = true;
        if (waiting) {
            waiting = false;
            send();
        }
    }

    @Override
    public void onDisable() {
        online = false;
    }

    @Override
    public String getName() {
        return "OrderRecreateTask";
    }

    @Override
    public void dispose() {
        disposed = true;
        tracker.removeListener(this);
        if (request != null) {
            request.cancel();
        }
        if (followed != null) {
            followed.dispose();
        }
    }

    private void send() {
        request = factory.create(params);
        // The result is handled on scheduler, and dropped if the task was disposed in the
        // meantime.
        request.addListener(result -> scheduler.scheduleDirect(() -> {
            if (disposed) {
                return;
            }
            // Cleared so a later trigger can send again.
            request = null;
            if (result.isSuccess() && result.getResult() != null) {
                EntityId created = result.getResult();
                // take(1) makes CREATED fire once. The subscription is made before followNext, so
                // the created order is already being watched when the model is asked to follow it.
                followed = orders.getDataStream().filter(order -> created.equals(order.getOrderId())).take(1)
                        .subscribe(order -> emitState(OrderTags.CREATED));
                model.followNext(created);
            } else {
                // An unsuccessful result and a null id both count as failure.
                emitState(OrderTags.FAILED);
            }
        }));
    }
}
