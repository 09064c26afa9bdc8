/*
 * Makes one connection attempt on its own thread and reports it through a SettableMaybe. run sets
 * up a Netty Bootstrap on the connector's event loop group, resolves the address and issues
 * connect. The Maybe completes once connect has been issued, or fails if setup throws. The done
 * flag, guarded by the thread's monitor, lets a cancelling caller wait in onResult until run has
 * finished.
 */
package unnamed;

import java.net.SocketAddress;
import java.net.URI;
import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;
import io.netty.channel.socket.nio.NioSocketChannel;

/**
 * A thread that makes a single attempt to connect to a WebSocket server.
 * */
class ConnectThread extends Thread implements MaybeConsumer<Void> {

    /**
     * 15000 ms is 15 seconds, passed as option CONNECT_TIMEOUT_MILLIS.
     */
    private static final int CONNECT_TIMEOUT_MILLIS = 15000;

    /**
     * The thread registers itself as a listener on its own future, so cancelling that future runs
     * onResult.
     */
    public ConnectThread(final WebSocketConnector connector, final String url, final ConnectionListener listener) {
        super("ConnectThread");
        this.connector = connector;
        this.url = url;
        this.listener = listener;
        this.future = new SettableMaybe<Void>(true);
        this.future.addListener(this);
    }

    /**
     * On cancellation the calling thread blocks until run has set done. An interrupt ends the wait
     * without being rethrown.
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
            // Skips the attempt when the future is already settled, for example after it was
            // cancelled before the thread started.
            if (future.isDone()) return;

            URI uri = URI.create(url);
            final Bootstrap b = new Bootstrap();
            b.group(connector.eventLoopGroup);
            b.channel(NioSocketChannel.class);
            b.option(ChannelOption.SO_KEEPALIVE, Boolean.TRUE);
            b.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, CONNECT_TIMEOUT_MILLIS);

            WebSocketClientInitializer handler = new WebSocketClientInitializer(uri, listener);
            b.handler(handler);

            SocketAddress target = connector.resolveAddress(uri);
            if (connector.logger.isInfoEnabled())
                connector.logger.info("Connecting to " + target);
            // This local future tracks the socket connect. It is separate from the field
            // this.future.
            ChannelFuture future = b.connect(target);
            if (connector.logger.isDebugEnabled()) {
                future.addListener(new ConnectAttemptListener(this, target));
            }

            // Completes as soon as connect has been issued, before the socket outcome is known.
            // Connection success or failure surfaces later through the pipeline handlers and the
            // listener.
            this.future.complete(null);

        } catch (Throwable e) {
            connector.logger.warn("Unhandled exception occurred in connect thread.", e);
            this.future.fail(e);

        } finally {
            // Set in finally, so every exit path, including a failure, wakes callers waiting in
            // onResult.
            synchronized (this) {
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
