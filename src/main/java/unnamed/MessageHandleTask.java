package unnamed;

import java.util.concurrent.Callable;

/**
 * Task that is running for one message of batch to handle it
 */
final class MessageHandleTask implements Callable {
    private final AbstractMessageHandler handler;
    private final Message message;
    private final Connection connection;
    private final boolean useTimestamp;
    private final long timestamp;

    private MessageHandleTask(AbstractMessageHandler handler, Message message, Connection connection, boolean useTimestamp
                                , long timestamp) {
        this.handler = handler;
        this.message = message;
        this.connection = connection;
        this.useTimestamp = useTimestamp;
        this.timestamp = timestamp;
    }

    public static Callable create(AbstractMessageHandler handler, Message message, Connection connection, boolean useTimestamp, long timestamp) {
        return new MessageHandleTask(handler, message, connection, useTimestamp, timestamp);
    }

    @Override
    public Object call() {
        // A replied message inside a batch is routed the same way as type 4 in onMessage. No event
        // is built for it.
        if (message.getType() == 4) {
            RepliedMessage rm = (RepliedMessage) message;
            return handler.handleRepliedMessage(connection, rm.repliedEnvelopeId, rm.message);
        } else {
            // timestamp holds the envelope id passed in by handleEnvelope. It is used only when
            // useTimestamp is set.
            return handler.handleMessage(connection,
                    message,
                    useTimestamp
                            ? new EnvelopedConnectionEvent(handler, connection, timestamp)
                            : new PendingConnectionEvent(handler, connection));
        }
    }
}
