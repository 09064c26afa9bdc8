package unnamed;

import java.util.List;
import io.reactivex.Completable;
import io.reactivex.internal.functions.Functions;

/**
 * Base handler for messages received from a connection. Handles batches, replies,
 * acknowledgements and ping/pong; descendants implement handling of the messages themselves.
 * 
 */
abstract class AbstractMessageHandler implements ConnectionListener {

    /**
     * Each handler instance gets its own logger, keyed by this object. The task and callback
     * classes log through this field.
     */
    protected TagLogger logger = LoggerFactory.getLogger(this);
    
    @Override
    public void onStart() {
        // no-op
    }

    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * Entry point for received message which will proceed message
     * @param connection a connection from which message received
     * @param message    a received message
     */
    @Override
    public void onMessage(Connection connection, Message message) {
        // The receive time is read before dispatch, so handling time adds nothing to the ping and
        // pong timings below.
        long systemTimestamp = System.currentTimeMillis();
        Completable result;
        try {
            // A null or uninitialized message becomes an error result rather than a thrown
            // exception. It still reaches the failure handler below.
            if (message != null && message.isInitialized()) {
                // Each cast assumes the type code matches the concrete class. A mismatch throws
                // ClassCastException, which the catch below turns into an error result.
                switch (message.getType()) {
                    case 2: //for batch of envelopes
                        result = handleBatch(connection, (ControlMessage) message);
                        break;
                    case 3: //to acknowledge that envelope with id is received
                        result = onEnvelopeResult(connection, ((AckMessage) message).envelopeId);
                        break;
                    case 4: //for replied message
                        RepliedMessage rm = (RepliedMessage) message;
                        result = handleRepliedMessage(connection, rm.repliedEnvelopeId, rm.message);
                        break;
                    case 6://to proceed ping
                        result = handlePing(connection, (PingMessage) message, systemTimestamp);
                        break;
                    case 7://to proceed pong
                        result = handlePong(connection, (PongMessage) message, systemTimestamp);
                        break;
                    // Any other type code is a standalone message. Its event is bound to the
                    // connection only, not to an envelope id.
                    default:
                        //for every message: handle it
                        result = handleMessage(connection, message, new PendingConnectionEvent(this, connection));
                        break;
                }
            } else {
                result = Completable.error(new Exception("Not initialized message is received from connection " + connection + ": " + message));
            }
        } catch (Throwable t) {
            result = Completable.error(new Exception("A fatal exception occurred in handleMessage method during handling a message from " + connection + ": " + message, t));
        }
        // defaultResult() runs only after the handling result completes. An error from either one
        // goes to handleFailure with this connection.
        result.andThen(defaultResult()) //concatenate handling result with default result
                .subscribe(Functions.EMPTY_ACTION, ConnectionFailureHandler.create(this, connection));
    }

    @Override
    public void onText(Connection connection, String text) {
        Completable result;
        try {
            // Text frames skip type dispatch and batching. Each one goes straight to
            // handleTextMessage with a connection-bound event.
            result = handleTextMessage(connection, text, new PendingConnectionEvent(this, connection));
        } catch (Throwable t) {
            result = Completable.error(new Exception("A fatal exception occurred in handleMessage method during handling a text from " + connection + ": " + text, t));
        }
        result.andThen(defaultResult()) //concatenate handling result with default result
                .subscribe(Functions.EMPTY_ACTION, TextFailureHandler.create(this, connection));
    }

    /**
     * Default result mutation
     */
    protected Completable defaultResult() {
        // Subclasses can override this to add work that runs after every handled message or text.
        return Completable.complete();
    }

    /**
     * Handles pong from server
     * @param connection  a subscriber that sent the message
     * @param roundTripMs   time between sending the ping and receiving the pong
     * @param diffWithServerMs server time minus the time the ping was sent
     */
    protected void onPongReceived(Connection connection, long roundTripMs, long diffWithServerMs) {
        // no-op
    }

    /**
     * Process error
     * @param connection a subscriber that sent the message
     * @param error   an exception
     * @return action result for processing task
     */
    protected Completable onError(Connection connection, Throwable error) {
        return Completable.complete();
    }

    /**
     * Receives the id of the last envelope of a batch
     * @param connection a subscriber that sent the message
     * @param lastProcessedEnvelopeId   id of the last envelope in the received batch
     * @return action result for processing task
     */
    protected Completable onAcknowledged(Connection connection, Long lastProcessedEnvelopeId) {
        return Completable.complete();
    }

    /**
     * Get last successfully processed id for the subscriber
     * @param connection a subscriber that sent the message
     * @return id of last processed envelope, or null if it is unknown
     */
    protected Long getLastProcessedId(Connection connection) {
        return null;
    }

    /**
     * Adding the possibility to manipulate the list of received messages in batch
     */
    protected List<Pair<Long, Message>> preprocessMessages(List<Pair<Long, Message>> envelopesMap) {
        return envelopesMap;
    }

    /**
     * Process batch of messages
     * @param connection a subscriber that sent the message
     * @param controlMessage  ControlMessage
     * @return action result for processing task
     */
    protected Completable handleBatch(Connection connection, ControlMessage controlMessage) {
        // Batch processing is deferred into a Callable, so nothing runs until the returned result
        // is subscribed.
        return Completable.defer(BatchTask.create(this, controlMessage, connection));
    }

    /**
     * Process error; closes the connection if there is one
     * @param connection a subscriber that sent the message
     * @param error   an exception
     */
    void handleFailure(Connection connection, Throwable error) {
        // Logged at debug level only. The onError hook decides the outcome.
        logger.debug(error);
        // The connection is closed only if onError's own result fails. A failure there with a null
        // connection is just logged.
        Completable result = onError(connection, error);
        (connection != null ? result.doOnError(ConnectionCloser.create(connection)) : result)
                .subscribe(Functions.EMPTY_ACTION, ExceptionLogger.create(this));
    }

    /**
     * Try to send a message into connection
     * @param connection a subscriber that sent the message
     * @param message a message to send
     * @return true if message was sent successfully
     */
    boolean trySend(Connection connection, Message message) {
        // A null connection counts as a failed send, so callers need no null check of their own.
        return connection != null ? connection.send(message) : false;
    }

    //================================= private part ======================================

    /**
     * Create appropriate ping handling method wrapper
     * @param connection a subscriber that sent the ping
     * @param ping   a ping
     * @param receivedTimestamp a system time when the message was received
     * @return action result for processing task
     */
    private Completable handlePing(final Connection connection, PingMessage ping, final long receivedTimestamp) {
        // The pong echoes the ping's send time together with the local receive time.
        return Completable.fromAction(PongSendTask.create(ping, receivedTimestamp, connection));
    }

    /**
     * Create appropriate pong handling method wrapper to process a Pong
     * @param connection a subscriber that sent the ping
     * @param pong   a pong
     * @param receivedTimestamp a system time when the message was received
     * @return action result for processing task
     */
    private Completable handlePong(Connection connection, PongMessage pong, long receivedTimestamp) {
        // Round-trip and clock-offset arithmetic is done when the action runs, not here.
        return Completable.fromAction(PongHandleTask.create(this, receivedTimestamp, pong, connection));
    }

    /**
     * Create appropriate message handling method wrapper. This message can be a part of batch
     * or be received separately from batch
     * @param connection a connection that sent the message
     * @param envelopeId id of the envelope in which the message was received
     * @param message   a message to handle
     * @param sendAck if true the handler gets an event bound to the envelope id
     * @return action result for processing task
     */
    Completable handleEnvelope(Connection connection, long envelopeId, Message message, boolean sendAck) {
        // The event passed to handleMessage is envelope-bound only when sendAck is true. In that
        // case it carries envelopeId.
        return Completable.defer(MessageHandleTask.create(this, message, connection, sendAck, envelopeId));
    }


    //=================================abstract part =======================================

    /**
     * Handles acknowledgement of an envelope
     * @param connection a subscriber that sent the message
     * @param envelopeId id of the envelope which has been successfully processed
     */
    protected abstract Completable onEnvelopeResult(Connection connection, long envelopeId);

    /**
     * Handle a reply from opponent with id of last opponent's message
     * @param connection a subscriber that sent the message
     * @param repliedEnvelopeId     id of the envelope being replied to
     * @param message        an answer to be handled
     * @return action result for processing task
     */
    protected abstract Completable handleRepliedMessage(Connection connection, long repliedEnvelopeId, Message message);

    /**
     * Handle the message from the flow
     * @param connection a subscriber that sent the message
     * @param message    a message to handle
     * @param event      additional data about subscriber and envelope received for used in
     *                   asynchronous complex handling
     * @return action result for processing task
     */
    protected abstract Completable handleMessage(Connection connection, Message message, BinaryEventSink event);

    protected abstract Completable handleTextMessage(Connection connection, String text, BinaryEventSink event);
}
