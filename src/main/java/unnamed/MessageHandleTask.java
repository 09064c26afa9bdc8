/*
 * Handles one envelope of a batch when the deferred Completable from handleEnvelope is subscribed.
 * A replied message is routed to handleRepliedMessage. Every other message goes to handleMessage
 * with an event that carries the envelope id only when the batch expects a response.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Task that is running for one message of batch to handle it
 */
final class MessageHandleTask implements Callable {
    private final AbstractMessageHandler handler;
    private final Message message;
    private final Connection connection;
    private final boolean sendAck;
    private final long envelopeId;

    private MessageHandleTask(AbstractMessageHandler handler, Message message, Connection connection, boolean sendAck
                                , long envelopeId) {
        this.handler = handler;
        this.message = message;
        this.connection = connection;
        this.sendAck = sendAck;
        this.envelopeId = envelopeId;
    }

    public static Callable create(AbstractMessageHandler handler, Message message, Connection connection, boolean sendAck, long envelopeId) {
        return new MessageHandleTask(handler, message, connection, sendAck, envelopeId);
    }

    @Override
    public Object call() {
        // Type 4 inside a batch is unwrapped just as onMessage does for a standalone replied
        // message, and no event is created for it.
        if (message.getType() == 4) {
            RepliedMessage rm = (RepliedMessage) message;
            return handler.handleRepliedMessage(connection, rm.repliedEnvelopeId, rm.message);
        } else {
            // envelopeId holds the envelope id passed in by handleEnvelope. It is used only when
            // sendAck is set.
            return handler.handleMessage(connection,
                    message,
                    sendAck
                            ? new EnvelopedConnectionEvent(handler, connection, envelopeId)
                            : new PendingConnectionEvent(handler, connection));
        }
    }
}
