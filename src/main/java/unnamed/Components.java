/*
 * Bundles what one order page works with: the model and router given at construction, and the rest
 * taken from the actor on each call. The scheduler is built once from the actor's handler, so
 * RxJava work observed on it runs as messages posted to that handler. getTracker makes a new
 * ConnectionTracker on each call, so each caller holds its own set of callbacks.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * What a page about one order works with: its model, the router that opens the order screens,
 * the main thread's handler and scheduler, the orders on the server, the app's storage, and the
 * connection's state.
 *
 * @param <TModel>  the page's model
 * @param <TRouter> the router of its screens
 */
public class Components<TModel extends DataSource<Order>, TRouter> {

    private final TModel model;
    private final TRouter router;
    private final PassengerState actor;
    private final Scheduler scheduler;

    public Components(TModel model, TRouter router, PassengerState actor) {
        this.model = model;
        this.router = router;
        this.actor = actor;
        MessageScheduler handler = actor.getHandler();
        // Schedulers.from wraps any Executor; here each task is posted through the handler in the
        // order it is submitted.
        scheduler = Schedulers.from(handler::post);
    }

    public TRouter getRouter() {
        return router;
    }

    public MessageScheduler getHandler() {
        return actor.getHandler();
    }

    /**
     * Delivers on the main thread.
     */
    public Scheduler getScheduler() {
        return scheduler;
    }

    /**
     * The page's order as it changes.
     */
    public DataSource<Order> getDataSource() {
        return model;
    }

    public OrderStore getOrderStore() {
        return actor.getOrderStore();
    }

    public KeyValueStore getPreferences() {
        return actor.getStorage();
    }

    public Tracker getTracker() {
        return new ConnectionTracker(actor);
    }
}
