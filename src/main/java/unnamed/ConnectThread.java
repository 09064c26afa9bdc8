package unnamed;

import java.net.SocketAddress;
import java.net.URI;

/**
 * A thread that makes a single attempt to connect to a WebSocket server.
 * */
class ConnectThread extends Thread implements MaybeConsumer<Void> {

    /**
     * 15000 ms is 15 seconds, passed as option fwk.d.
     */
    private static final int CONNECT_TIMEOUT_MILLIS = 15000;

    public ConnectThread(final WebSocketConnector connector, final String url, final ConnectionListener listener) {
        super("ConnectThread");
        this.connector = connector;
        this.url = url;
        this.listener = listener;
        this.future = new SettableMaybe<Void>(true);
        this.future.addListener(this);
    }

    /**
     * Cancelling blocks the caller until run has finished. done and notifyAll share this monitor,
     * so the wakeup cannot be missed.
     */
    @Override
    public void onResult(final Maybe<Void> future) {
        if (future.isCancelled()) {
            synchronized (this) {
                try {
                    if (!done) {
                        wait();
                    }
                } catch (InterruptedException e) {
                }
            }
        }
    }

    public Maybe<Void> getFuture() {
        return future;
    }

    @Override
    public void run() {
        try {
            // A future cancelled before the thread ran skips the attempt.
            if (future.isDone()) return;

            URI uri = URI.create(url);
            final fqn b = new fqn();
            b.a(connector.bootstrap);
            b.a(fzt.class);
            b.a(fwk.m, Boolean.TRUE);
            b.a(fwk.d, CONNECT_TIMEOUT_MILLIS);

            WebSocketClientInitializer handler = new WebSocketClientInitializer(uri, listener);
            b.a(handler);

            SocketAddress target = connector.resolveAddress(uri);
            if (connector.logger.isInfoEnabled())
                connector.logger.info("Connecting to " + target);
            // This local future shadows the field, which is reached as this.future.
            fvx future = b.a(target);
            if (connector.logger.isDebugEnabled()) {
                // The connect outcome is reported only when debug logging is enabled.
                fvy listener = new ConnectAttemptListener(this, target);
                future.a(listener);
            }

            // The result is set once the attempt is issued, not when it completes.
            this.future.complete((Void) null);

        } catch (Throwable e) {
            connector.logger.warn("Unhandled exception occurred in connect thread.", e);

        } finally {
            synchronized (this) {
                // Set in finally, so a waiting canceller is released on every path.
                done = true;
                notifyAll();
            }
        }
    }

    final WebSocketConnector connector;
    private final String url;
    private final ConnectionListener listener;
    public SettableMaybe<Void> future;
    private boolean done;

}
