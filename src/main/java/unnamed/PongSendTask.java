/*
 * Answers a ping by sending back the ping's sentAt together with the local time at which the ping
 * was received.
 */
package unnamed;

import io.reactivex.functions.Action;

/**
 * Sends pong message
 */
final class PongSendTask implements Action {
    private final PingMessage ping;
    private final long timestamp;
    private final Connection connection;

    private PongSendTask(PingMessage ping, long timestamp,
                         Connection connection) {
        this.ping = ping;
        this.timestamp = timestamp;
        this.connection = connection;
    }

    public static Action create(PingMessage ping, long timestamp, Connection connection) {
        return new PongSendTask(ping, timestamp, connection);
    }

    @Override
    public void run() {
        // The boolean returned by send is ignored, so a failed pong is not reported.
        connection.send(new PongMessage(ping.sentAt, timestamp));
    }
}
