/*
 * Sends request messages over a connection and returns a Maybe that completes with the reply
 * addressed to that request's envelope id. When connected, a request goes out at once, takes the
 * next envelope id and is recorded in responseFutures. Otherwise it waits in pendingSends and a
 * connection is requested. The reset action at the start of a connection sends the queued
 * requests. Acknowledges must arrive in envelope-id order, each response completes and removes its
 * future by id, and the close action fails every future still waiting.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.Callable;
import io.reactivex.Completable;
import io.reactivex.functions.Action;

/**
 * A comm handler with an easy send / receive utility
 */
public abstract class CommHandlerBase extends ConnectionHandlerBase {
    // Disconnected exception should be thrown for connectionless sends and to pending messages
    public static final IOException DISCONNECTED_EXCEPTION = new IOException("Comm is disconnected.");

    /**
     * Futures awaiting a reply, keyed by the envelope id their request was sent under; an entry
     * leaves on its response, or all are failed on close.
     */
    final Map<Long, ValueSource<Message>> responseFutures = new HashMap<>();
    final LinkedList<PendingSend> pendingSends = new LinkedList<>();
    /**
     * Advanced only after sendControlMessage reports success, so a failed send does not use up an
     * id.
     */
    long nextEnvelopeId = 0;
    /**
     * The envelope id the next acknowledge must carry; createAcknowledgeAction rejects any other
     * id.
     */
    long nextAcknowledgeId = 0;

    public <T extends Message> Maybe<T> sendRequest(Message message) {
        SettableMaybe<T> responseFuture = new SettableMaybe<>(false);
        sendOrQueue(message, responseFuture);

        return responseFuture;
    }

    /**
     * Only requests that never went out are failed here; futures of requests already sent stay in
     * responseFutures until a response or close.
     */
    public void failPendingSends() {
        for (PendingSend pendingSend : pendingSends) {
            pendingSend.responseFuture.fail(DISCONNECTED_EXCEPTION);
        }
        pendingSends.clear();
    }

    @Override
    protected Completable createResetAction() {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                // Continue with the next send request
                nextAcknowledgeId = nextEnvelopeId;
                // Queued requests go out in the order they were queued; a request whose send fails
                // gets DISCONNECTED_EXCEPTION instead of an id.
                for (PendingSend pendingSend : pendingSends) {
                    sendNow(pendingSend.message, pendingSend.responseFuture);
                }
                pendingSends.clear();
            }
        });
    }

    @Override
    protected Completable createCloseAction() {
        return Completable.defer(new Callable() {
            @Override
            public Object call() {
                // Deferred, so futures are failed when the stream reaches the close step, not when
                // the action is created.
                for (ValueSource<Message> responseFuture : responseFutures.values()) {
                    responseFuture.fail(DISCONNECTED_EXCEPTION);
                }
                responseFutures.clear();

                return Completable.complete();
            }
        });
    }

    @Override
    protected Completable createAcknowledgeAction(final long acknowledgedEnvelopeId) {
        return Completable.defer(new Callable() {
            @Override
            public Object call() {
                // For example, expecting 3 and receiving 4 throws; inside defer this becomes an
                // error of the returned Completable.
                if (acknowledgedEnvelopeId != nextAcknowledgeId) {
                    throw new RuntimeException("Unexpected acknowledge id is received. " +
                            "nextAcknowledgeId=" + nextAcknowledgeId +
                            ", acknowledgedEnvelopeId=" + acknowledgedEnvelopeId);
                }

                nextAcknowledgeId++;
                return Completable.complete();
            }
        });
    }

    @Override
    protected Completable createResponseAction(final long repliedEnvelopeId, final Message message) {
        return Completable.defer(new Callable() {
            @Override
            public Object call() {
                // Removing rather than reading means a second response for the same id finds
                // nothing and yields an error.
                ValueSource<Message> responseFuture = responseFutures.remove(repliedEnvelopeId);
                Completable result;
                if (responseFuture == null) {
                    result = Completable.error(new RuntimeException("Unexpected response is received. repliedEnvelopeId=" +
                            repliedEnvelopeId +
                            ", received message: " +
                            message));
                } else {
                    responseFuture.complete(message);
                    result = Completable.complete();
                }

                return result;
            }
        });
    }

    private <T extends Message> void sendOrQueue(Message message, ValueSource<T> responseFuture) {
        if (isConnected()) {
            sendNow(message, responseFuture);
        } else {
            // Queued requests are sent by the reset action once a connection is up;
            // requestConnection is left to the subclass.
            pendingSends.add(new PendingSend(this, message, responseFuture));
            requestConnection();
        }
    }

    private <T extends Message> void sendNow(Message message, ValueSource<T> responseFuture) {
        // The id is read before sending but only consumed on success, so the id recorded below
        // matches the one on the wire.
        long envelopeId = nextEnvelopeId;

        boolean isSuccess = sendControlMessage(
            new ControlMessage(envelopeId, message, true));

        if (isSuccess) {
            nextEnvelopeId++;
            responseFutures.put(envelopeId, (ValueSource<Message>) responseFuture);
        } else {
            responseFuture.fail(DISCONNECTED_EXCEPTION);
        }
    }

    protected abstract void requestConnection();
}
