/*
 * Sends messages over a connection with at most one enveloped message in flight. Queued items wait
 * in requestQueue, and sendNext numbers each enveloped item with an increasing envelope id and
 * sends it as a ControlMessage. That item stays at the head of the queue until
 * createAcknowledgeAction sees its ack, removes it and sends the next one. Items with a response
 * future are also registered in responseQueue, where createResponseAction completes them by
 * envelope id. Resetting the session fails every pending item with commResetException. The queues
 * and sentEnvelopeId are guarded by synchronizing on the actor instance.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import io.reactivex.Completable;

/**
 * Class represent communication actor between client and server
 * 
 */
public abstract class CommActor extends ConnectionHandlerBase {

    /**
     * failAllPending fails every waiter with this one shared instance.
     */
    public static final IOException commResetException = new IOException("Comm is reset.");

    // Messages waiting to be sent
    SendQueue requestQueue;

    // Sent requests waiting for a response
    private ResponseWaitQueue responseQueue;

    /**
     * Id of the envelope sent and not yet acknowledged, or null when none is in flight; sendNext
     * sends only while it is null.
     */
    private Long sentEnvelopeId;

    /**
     * Next id to assign; starts at 0 and is not reset by resetSession or failAllPending.
     */
    private long nextEnvelopeId;

    /**
     * logState does nothing unless this is true; the constructor sets it to false.
     */
    private boolean loggingEnabled;

    public CommActor() {
        super();

        requestQueue = new SendQueue();
        responseQueue = new ResponseWaitQueue();

        sentEnvelopeId = null;
        nextEnvelopeId = 0;

        loggingEnabled = false;
    }

    /**
     * Queue a message that expects no response, if connected
     * @param message  message to send
     * @return succeed flag
     */
    public boolean trySendMessage(final Message message) {
        boolean queued = false;
        // When disconnected, the message is not queued at all and false is returned.
        if (isConnected()) {
            enqueueNotification(message);
            queued = true;
        }
        return queued;
    }

    /**
     * Send message
     * @param message  message to send
     */
    public void sendEnvelopedMessage(final Message message) {
        // A null future means the ControlMessage is sent with its response flag false and nothing
        // is registered in responseQueue.
        enqueue(message, null);
        logState("sendMessage", message);
    }

    /**
     * Send message and expecting response
     * @param message  message to send
     * @return Maybe object which will be filled with reply value
     */
    public <T extends Message> Maybe<T> sendRequest(final Message message) {
        SettableMaybe<T> responseFuture = new SettableMaybe<T>(true);
        // The returned Maybe is completed by createResponseAction when a reply names this
        // envelope, or failed with commResetException on reset.
        enqueue(message, responseFuture);
        logState("sendRequestForResult", message);
        return responseFuture;
    }

    /**
     * Cancels removable queued messages of given type
     *
     * @param msgId id of message type that should be canceled
     */
    public synchronized void cancelMessagesOfType(int msgId) {
        // Only items that match msgId and report isRemovable are dropped; the others stay queued.
        removeQueuedOfType(requestQueue, msgId);

        logState("cancelMessages", null);
    }

    /**
     * Reset current actor identifiers
     */
    public final void resetIdentifiers() {
        // The last processed id is cleared before pending requests fail, so nothing sent afterwards
        // uses the old id.
        setLastProcessedId(null);

        // Fails everything in requestQueue and responseQueue and clears the in-flight envelope.
        resetSession();

        logState("reset", null);
    }

    /**
     * Called on response received.
     *
     * @param envId     id of the envelope being replied to
     * @param message   received message
     * @return result handling action for received message
     */
    @Override
    protected final synchronized Completable createResponseAction(long envId, Message message) {
        // The reply is matched by envelope id, not by queue order. An unmatched reply is only
        // logged, and the action still completes normally.
        ResponseWaitItem waitItem = responseQueue.removeByEnvelopeId(envId);
        if (waitItem != null) {
            waitItem.complete(message);
        } else {
            logger.error("Received unexpected response: repliedEnvelopeId=" + envId + ", message=" + message
                            + ", expectedEnvelopeId=" + responseQueue.peek());
        }

        logState("onResponseReceived", message);

        return Completable.complete();
    }

    @Override
    protected final synchronized Completable createAcknowledgeAction(long envelopeId) {
        // An ack must name the in-flight envelope; any other id throws directly instead of
        // returning an error Completable.
        if (sentEnvelopeId != null && envelopeId == sentEnvelopeId) {
            // sendNext leaves the in-flight item at the head of the queue, so the head is expected
            // to be the acknowledged item.
            SendItem removedItem = requestQueue.removeFirst();
            if (removedItem.isDone()) {
                throw new RuntimeException("Assertion is failed, sentEnvelopeId=" + sentEnvelopeId
                    + ", but post item is in queue=" + removedItem);
            }
            ResponseSendItem removedResponseItem = (ResponseSendItem) removedItem;
            if (removedResponseItem.getEnvelopeId() != envelopeId) {
                throw new RuntimeException("Assertion is failed, sentEnvelopeId=" + sentEnvelopeId
                    + " is not equal to removedItem=" + removedResponseItem);
            }
            // Clearing the in-flight id lets the sendNext call below send the next item.
            sentEnvelopeId = null;
        } else {
            throw new RuntimeException("Received unexpected acknowledge: acknowledgedEnvelopeId="
                    + envelopeId);
        }

        logState("onAcknowledgeReceived for env: " + envelopeId, null);

        sendNext();

        return Completable.complete();
    }

    @Override
    protected Completable createResetAction() {
        // Deferred so that sendNext runs only when the returned Completable is subscribed.
        return Completable.defer(SendNextTask.create(this));
    }

    protected void resetSession() {
        failAllPending();
        logState("onSessionReset", null);
    }

    @Override
    protected Completable createCloseAction() {
        return Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                synchronized (CommActor.this) {
                    // After a close, the in-flight id is cleared while its item keeps its envelope
                    // id. sendNext then resends that item under the same id without registering it
                    // in responseQueue again.
                    requestQueue.removeCompleted();
                    clearSentEnvelope();
                }
                logState("onDisconnected", null);
                return Completable.complete();
            }
        });

    }

    /**
     * Send next pending item
     */
    protected synchronized void sendNext() {
        // Nothing is sent while an envelope awaits its ack or while disconnected.
        if (sentEnvelopeId == null && isConnected()) {
            while (!requestQueue.isEmpty()) {
                SendItem nextItem = requestQueue.peek();
                // Items that are not writable are discarded from the queue without being sent.
                if (!nextItem.isWritable()) {
                    requestQueue.removeFirst();
                    continue;
                }
                if (!nextItem.isDone()) {
                    ResponseSendItem responseSendItem = (ResponseSendItem) nextItem;
                    boolean hasResponseFuture = responseSendItem.hasResponseFuture();
                    Long envId = responseSendItem.getEnvelopeId();
                    // Ids are assigned only on the first send: with nextEnvelopeId 5, the item
                    // gets 5 and the counter becomes 6. A retry keeps the id 5 and does not add a
                    // second wait item.
                    if (envId == null) {
                        envId = nextEnvelopeId++;
                        responseSendItem.setEnvelopeId(envId);
                        if (hasResponseFuture) {
                            ResponseWaitItem waitItem = new ResponseWaitItem(envId,
                                    responseSendItem.getResponseFuture());
                            responseQueue.add(waitItem);
                        }
                    }
                    sentEnvelopeId = envId;
                    ControlMessage controlMessage = new ControlMessage(sentEnvelopeId, nextItem.getMessage(), hasResponseFuture);

                    // On a failed send, the id is cleared so the item stays at the head and is
                    // tried again on the next sendNext.
                    if (!sendControlMessage(controlMessage)) {
                        sentEnvelopeId = null;
                    }
                    // Only one enveloped item is sent per call, and it stays in the queue until
                    // its ack.
                    break;
                }
                // Items for which isDone is true are removed before sending. If the send fails,
                // the item is not re-queued and the loop stops.
                requestQueue.removeFirst();
                if (!sendMessage(nextItem.getMessage())) {
                    break;
                }
            }
        }
    }

    /**
     * Enqueue message with given future
     *
     * @param message message to enqueue
     * @param future future for value for that message
     */
    private <T extends Message> void enqueue(Message message, ValueSource<T> future) {
        // The check runs before the lock is taken, so an uninitialized message never enters the
        // queue.
        if (!message.isInitialized()) {
            throw new RuntimeException("Uninitialized message: " + message.toString());
        }
        synchronized (this) {
            // The future is cast unchecked to ValueSource<Message>, and it receives whatever
            // message the reply carries.
            requestQueue.add(new ResponseSendItem(message, (ValueSource<Message>) future));
            sendNext();
        }
    }

    /**
     * Enqueue message without callback
     *
     * @param message message to enqueue
     */
    private void enqueueNotification(Message message) {
        if (!message.isInitialized()) {
            throw new RuntimeException("Uninitialized message: " + message.toString());
        }
        synchronized (this) {
            requestQueue.add(new NoResponseSendItem(message));
            sendNext();
        }
    }

    /**
     * Both queues are failed before the in-flight id is cleared, all under the actor's lock.
     */
    synchronized Completable failAllPending() {
        requestQueue.failAll(commResetException);
        responseQueue.failAll(commResetException);
        clearSentEnvelope();
        return Completable.complete();
    }

    /**
     * Removes matching items through the iterator while walking the queue; the caller,
     * cancelMessagesOfType, holds the actor's lock.
     */
    private void removeQueuedOfType(SendQueue queue, int msgId) {
        Iterator<SendItem> it = queue.iterator();
        while (it.hasNext()) {
            SendItem item = it.next();
            if (item.getMessage().getType() == msgId) {
                if (item.isRemovable()) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Clear data related to just sent message
     */
    private synchronized void clearSentEnvelope() {
        sentEnvelopeId = null;
    }

    private void logState(String operation, Message message) {
        if (loggingEnabled) {
            StringBuilder info = new StringBuilder();
            info.append("#################################\n")
                    .append("Operation: ").append(operation);
            if (message != null) {
                info.append("(").append(message.getClass().getSimpleName()).append(")");
            }
            info.append(":\n")
                    .append("Memory actor info:");

            info.append("\nRequestSendQueue.size = ").append(requestQueue.size());
            // A TreeMap keeps the per-type counts sorted by type name; two items whose strings
            // start with "Foo{" log as "Foo --> 2".
            Map<String,Integer> messagesMap = new TreeMap<String, Integer>();
            for (SendItem sendItem : requestQueue) {
                Message toStringMessage = sendItem.getMessage();
                String messageString = toStringMessage.toString();
                // The type name is the text of toString before the first "{", and the class's
                // simple name is used when that text is empty.
                String messageType = messageString.substring(0, messageString.indexOf("{"));
                if (StringUtils.isNullOrEmpty(messageType)) {
                    messageType = toStringMessage.getClass().getSimpleName();
                }
                Integer messagesCount = messagesMap.get(messageType);
                messagesMap.put(messageType,messagesCount == null ? 1 : messagesCount + 1);
            }
            if (!messagesMap.isEmpty()) {
                info.append("\nRequestSendQueue messages:");
                for (Map.Entry<String,Integer> en : messagesMap.entrySet()) {
                    info.append("\n").append("* ").append(en.getKey()).append(" --> ").append(en.getValue().toString());
                }
            }
            info.append("\nResponseWaitQueue.size = ").append(responseQueue.size());
            info.append("\n#################################");
            logger.info(info.toString());
        }
    }

}
