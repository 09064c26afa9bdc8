/*
 * Handles a pong by deriving the round-trip time and the server clock offset from the pong's
 * fields and the local receive time, then passes them to onPongReceived.
 */
package unnamed;

import io.reactivex.functions.Action;

final class PongHandleTask implements Action {
    private final AbstractMessageHandler handler;
    private final long timestamp;
    private final PongMessage pong;
    private final Connection connection;

    private PongHandleTask(AbstractMessageHandler handler, long timestamp,
                           PongMessage pong, Connection connection) {
        this.handler = handler;
        this.timestamp = timestamp;
        this.pong = pong;
        this.connection = connection;
    }

    public static Action create(AbstractMessageHandler handler,
                                long timestamp, PongMessage pong, Connection connection) {
        return new PongHandleTask(handler, timestamp, pong, connection);
    }

    @Override
    public void run() {
        // Example: pingSentAt 1200, received at 1500 and serverTime 1350 give a round trip of 300
        // ms and a difference of 150 ms.
        long roundTripMs = timestamp - pong.pingSentAt;
        long diffWithServerMs = pong.serverTime - pong.pingSentAt;
        // A receive time earlier than pingSentAt is only logged, and onPongReceived is not called.
        if (roundTripMs < 0) {
            handler.logger.info("Received ping is ignored cause it is less 0: ping sent at="
                            + pong.pingSentAt + ", pong received at=" + timestamp + ", server time=" + pong.serverTime);
        } else {
            handler.onPongReceived(connection, roundTripMs, diffWithServerMs);
        }
    }
}
