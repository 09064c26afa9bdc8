/*
 * Drives one server connection from start to stop. Each configuration event stores the ws address
 * and then either closes the live connection, whose removal brings a delayed connect to the new
 * address, or connects at once. Every removal of the transport, and every failed attempt, goes
 * through onRemoved, which schedules connect; connect does nothing while stopped, already linked
 * or without an address. started, linked and url are guarded by the object's lock, and pinging
 * runs from each reset to the next close.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * The app's connection to its server. It connects to the address of the server configuration
 * (AppEvent, path "ws" of the server's base URL with http made ws), connects again a second after
 * a drop or a failed attempt, sends requests in envelopes (CommActor), pings on connect and then
 * every half minute to keep the connection and the server's clock (getClock), and hands every
 * other message the server pushes to pushes().
 */
public class ConnectionWrapper extends CommActor {
    private static final long RECONNECT_DELAY_MS = 1000;
    private static final long PING_INTERVAL_MS = 30000;

    private final Connector connector;
    private final SyncedClock clock;
    private final PublishSubject<Message> pushes = PublishSubject.create();
    private String url;
    private boolean started;
    /**
     * True from a connect attempt until its transport is gone.
     */
    private boolean linked;
    private Disposable pinger;
    /**
     * Volatile so a reader on another thread sees the latest value without taking the lock.
     */
    private volatile long reconnectTime;

    public ConnectionWrapper(Connector connector) {
        this.connector = connector;
        SequenceChecker checker = new SequenceChecker();
        setSequenceChecker(checker);
        // The clock is built on the same SequenceChecker instance the base class is given, with
        // System.currentTimeMillis as its local time.
        clock = new SyncedClock(checker, System::currentTimeMillis);
    }

    /**
     * Starts following the server configuration and connects as soon as there is one.
     */
    public void start() {
        synchronized (this) {
            // initialize runs under the lock together with setting started, so connect, which
            // takes the same lock, cannot run against a connector that is not initialized yet.
            connector.initialize();
            started = true;
        }
        // Registered outside the lock; onServerConfig takes the lock itself.
        AppEvent.getBus().register(this::onServerConfig);
    }

    /**
     * Closes the connection for good.
     */
    public void stop() {
        synchronized (this) {
            started = false;
        }
        // started is cleared first, so the onRemoved that follows the close schedules a connect
        // that then does nothing.
        closeConnection();
        connector.shutdown();
    }

    /**
     * The server's clock, once a pong has come back.
     */
    public SyncedClock getClock() {
        return clock;
    }

    /**
     * The messages the server pushes, alone or in batches, on the connection's thread.
     */
    public Observable<Message> pushes() {
        return pushes;
    }

    /**
     * When the next attempt to connect after a drop or a failed attempt is due, in the machine's
     * clock.
     */
    public long getReconnectTime() {
        return reconnectTime;
    }

    @Override
    public void onRemoved(Connection connection) {
        synchronized (this) {
            linked = false;
        }
        // Example: a drop at machine time 100000 gives reconnectTime 101000, and the connect
        // attempt runs one second later.
        reconnectTime = System.currentTimeMillis() + RECONNECT_DELAY_MS;
        // Completable.timer runs on RxJava's computation scheduler by default, so connect then
        // takes the lock on that thread.
        Completable.timer(RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS).subscribe(this::connect);
    }

    @Override
    protected Completable createResetAction() {
        // startPinging runs before the base class's reset steps, on every reset.
        return Completable.fromAction(this::startPinging).andThen(super.createResetAction());
    }

    @Override
    protected Completable createCloseAction() {
        return Completable.fromAction(() -> {
            // pinger stays null until the first reset, so a close before any reset runs only the
            // base close.
            if (pinger != null) {
                pinger.dispose();
            }
        }).andThen(super.createCloseAction());
    }

    @Override
    protected Completable createBinaryAction(Message message, BinaryEventSink binaryEventSink, String streamId) {
        // Every binary message the base class passes here goes to pushes unchanged, and the action
        // completes at once.
        pushes.onNext(message);
        return Completable.complete();
    }

    /**
     * A new address closes the connection; the next one goes to the new address.
     */
    private void onServerConfig(AppEvent event) {
        boolean connected;
        synchronized (this) {
            // A leading "https" becomes "wss" and a leading "http" becomes "ws"; the rest of the
            // address is kept.
            url = event.resolveUrl("ws").replaceFirst("^http", "ws");
            connected = isConnected();
        }
        // isConnected is read under the lock together with the new url, but the close or connect
        // runs outside it; closing leads to onRemoved, whose delayed connect uses the new url.
        if (connected) {
            closeConnection();
        } else {
            connect();
        }
    }

    /**
     * Connects at once, unless connected or connecting already.
     */
    public synchronized void connect() {
        // linked is set before connector.connect is called, so a second call, for example from a
        // timer and a configuration together, does not open a second transport.
        if (started && !linked && url != null) {
            linked = true;
            connector.connect(url, this).addListener(attempt -> {
                if (!attempt.isSuccess()) {
                    logger.warn("Cannot connect to " + url, attempt.getError());
                    // A failed attempt is handled as a removal: linked is cleared and the next
                    // attempt is due a second later, repeating until one succeeds or stop clears
                    // started.
                    onRemoved(null);
                }
            });
        }
    }

    private void startPinging() {
        ping();
        // Observable.interval first fires after one interval, so with the direct ping the pings go
        // out at 0, 30 s, 60 s and so on after each reset.
        pinger = Observable.interval(PING_INTERVAL_MS, TimeUnit.MILLISECONDS).subscribe(tick -> ping());
    }

    private void ping() {
        sendMessage(new PingMessage(System.currentTimeMillis()));
    }
}
