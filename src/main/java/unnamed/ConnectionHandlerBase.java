/*
 * Runs a handler's work for one connection as a single ordered stream of actions. onConnected
 * binds the connection and builds the stream: the reset action first, then actions replayed from
 * outputSink, then actions published by incoming messages. With concurrency 1, each action
 * completes before the next starts. While forwardHandler is set, actions are pushed to that
 * handler's outputSink instead of running here. When the stream ends, the forward sink is
 * finished, publisher is cleared and the close action runs. Messages, texts and disconnects from a
 * connection other than the bound one are rejected.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lombok.SneakyThrows;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

/**
 * A comm handler with an easy send / receive utility
 *
 * <p>This class has been designed to have sending and receiving methods under protection of a connection object.
 * This means client can receive messages as long as client does not set a next handler. When client set a next
 * handler, all messages will be pushed to next handler.
 */
public abstract class ConnectionHandlerBase extends AbstractMessageHandler {
    /**
     * Actions handed over by a previous handler through forwardTo; a ReplaySubject, so actions
     * pushed before this handler connects are still delivered when its stream subscribes.
     */
    ReplaySubject<Function<ConnectionHandlerBase, Completable>> outputSink;
    /**
     * Null before onConnected and after the stream ends; the handle methods then fail their
     * non-null check instead of queuing an action.
     */
    PublishSubject<Function<ConnectionHandlerBase, Completable>> publisher;
    private Connection connection;
    private SequenceChecker sequenceChecker;
    private TextEncoderRegistry<String> textEncoder;
    private Long lastProcessedId;
    /**
     * When set, actions are passed to this handler's outputSink rather than run here; cleared once
     * the stream ends.
     */
    ConnectionHandlerBase forwardHandler;
    private List<String> identifiers = Collections.singletonList(ObjectIdentity.of(this));

    @Override
    public final synchronized void onConnected(final Connection connection) {
        // A handler serves one connection at a time; a second onConnected before onDisconnected is
        // logged and thrown.
        if (this.connection != null) {
            String s = "Handler " + this + " is already attached to a connection " + this.connection +
                    ", but received a connection event from another connection " + connection + ".";
            logger.error(s);
            throw new RuntimeException(s);
        }

        this.connection = connection;
        attachIdentifiers();
        // Created before the stream is built because it is the last source of the concat below.
        this.publisher = PublishSubject.create();

        // Initiate the observable
        Observable
                .concat(Arrays.asList(
                        Observable.just(new Function() {
                            @Override
                            public Object apply(Object item) {
                                // The reset action always runs first on a new connection, ahead of
                                // any replayed or newly published action.
                                return createResetAction();
                            }
                        }),
                        outputSink != null ? outputSink : Observable.empty(),
                        publisher))
                .toFlowable(BackpressureStrategy.BUFFER)
                .flatMapCompletable(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        CompletableSource result;
                        if (forwardHandler != null) {
                            forwardHandler.outputSink.onNext((Function<ConnectionHandlerBase, Completable>) o);
                            result = Completable.complete();
                        } else {
                            // The action is applied to the handler running the stream; forwarded
                            // actions are later applied to the forward handler instead.
                            result = ((Function<ConnectionHandlerBase, Completable>) o)
                                .apply(ConnectionHandlerBase.this);
                        }

                        return result;
                    }
                }, false, 1)
                .onErrorResumeNext(new Function() {
                    @Override
                    public Object apply(Object o) {
                        ConnectionHandlerBase.this.handleFailure(connection, (Throwable) o);
                        return Completable.complete();
                    }
                })
                .doOnEvent(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // A null argument completes the forward sink; anything else is passed
                        // to it as a Throwable. The forward link and the publisher are then
                        // cleared either way.
                        if (forwardHandler != null) {
                            if (o == null) {
                                forwardHandler.outputSink.onComplete();
                            } else {
                                forwardHandler.outputSink.onError((Throwable) o);
                            }
                            forwardHandler = null;
                        }

                        publisher = null;
                    }
                })
                .onErrorResumeNext(new Function() {
                    @Override
                    public Object apply(Object o) {
                        logger.error(
                                "Exception happened on connection forwarding, " +
                                        "nextConnectionHandler=" + forwardHandler);
                        return Completable.complete();
                    }
                })
                .andThen(createCloseAction())
                .subscribe(Functions.EMPTY_ACTION, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        logger.debug("Exception on disconnect", (Throwable) o);
                    }
                });
    }

    protected abstract Completable createResetAction();

    protected abstract Completable createCloseAction();

    @Override
    @SneakyThrows
    public final void onMessage(Connection connection, Message message) {
        try (IdentifierScope scope = new IdentifierScope(identifiers)) {
            // Identity check on the connection: any other connection, including null while
            // unbound, is logged and thrown.
            if (this.connection != connection) {
                String s = "Handler " + this + " on connection " + this.connection +
                        " received a message from another connection " + connection + ": " + message;
                logger.error(s);
                throw new RuntimeException(s);
            }

            // openWriter returns null when no text encoder is set, and try-with-resources then
            // skips closing it.
            try (MessageWriter writer = openWriter(message)) {
                super.onMessage(connection, message);
            }
        }
    }

    @Override
    @SneakyThrows
    public void onText(Connection connection, String text) {
        try (IdentifierScope scope = new IdentifierScope(identifiers)) {
            if (this.connection != connection) {
                String s = "Handler " + this + " on connection " + this.connection +
                        " received a text from another connection " + connection + ": " + text;
                logger.error(s);
                throw new RuntimeException(s);
            }

            // Same per-item writer scope as onMessage, opened around the text.
            try (MessageWriter writer = openWriter(text)) {
                super.onText(connection, text);
            }
        }
    }

    /**
     * Without a connection there is nothing to hand over, so the next handler is told at once that
     * it is disconnected; this passes its own check only if it has no connection either.
     */
    public void forwardTo(ConnectionHandlerBase nextConnectionHandler) {
        if (connection != null) {
            forwardHandler = nextConnectionHandler;
            // A fresh ReplaySubject per hand-over keeps every action pushed before the next
            // handler builds its stream.
            forwardHandler.outputSink = ReplaySubject.create();
            connection.setListener(forwardHandler);
        } else {
            nextConnectionHandler.onDisconnected(null);
        }
    }

    @Override
    public final synchronized void onDisconnected(Connection connection) {
        // A null argument is accepted only while no connection is bound.
        if (this.connection != connection) {
            String s = "Handler " + this + " is attached to a connection " + this.connection +
                    ", but received a disconnected event from another connection " + connection + ".";
            logger.error(s);
            throw new RuntimeException(s);
        }

        if (this.connection != null) {
            this.connection.setIdentifiers(null);
            this.connection = null;
        }

        // The running concat already holds its own reference to outputSink, so clearing the field
        // only stops a later onConnected from replaying it.
        this.outputSink = null;
        if (publisher != null) {
            // Completing publisher ends the last concat source, so the stream completes and
            // proceeds to the close action.
            publisher.onComplete();
        }
    }

    protected abstract Completable createBinaryAction(
            Message message, BinaryEventSink binaryEventSink, String streamId);

    public SequenceChecker getSequenceChecker() {
        return sequenceChecker;
    }

    public void setSequenceChecker(SequenceChecker sequenceChecker) {
        this.sequenceChecker = sequenceChecker;
    }

    public synchronized boolean isConnected() {
        return connection != null;
    }

    public synchronized void closeConnection() {
        if (connection != null) {
            connection.close();
        }
    }

    @Override
    protected final Completable onEnvelopeResult(Connection connection, final long envelopeId) {
        // Acknowledges bypass the action stream and return the acknowledge action directly.
        return createAcknowledgeAction(envelopeId);
    }

    @Override
    protected final Completable handleRepliedMessage(
            final Connection connection, final long envelopeId, final Message message) {
        ObjectHelper.requireNonNull(connection, "connection");
        ObjectHelper.requireNonNull(publisher, "publisher");
        // Queued on the stream rather than run now, so the response is handled in order with other
        // actions; the caller gets completion at once.
        publisher.onNext(new Function() {
            @Override
            public Object apply(Object o) {
                // The argument is cast rather than using this because, while forwarding, the
                // action is applied to the forward handler.
                return ((ConnectionHandlerBase) o).createResponseAction(envelopeId, message);
            }
        });
        return Completable.complete();
    }

    @Override
    protected final Completable handleMessage(
            final Connection connection, final Message message, final BinaryEventSink binaryEventSink) {
        ObjectHelper.requireNonNull(connection, "connection");
        ObjectHelper.requireNonNull(publisher, "publisher");
        publisher.onNext(new Function() {
            @Override
            public Object apply(Object o) {
                // The stream id is read when the action runs, not when it is queued.
                return ((ConnectionHandlerBase) o).createBinaryAction(message, binaryEventSink, connection.getStreamId());
            }
        });
        return Completable.complete();
    }

    @Override
    protected final Completable handleTextMessage(
            final Connection connection, final String text, final BinaryEventSink binaryEventSink) {
        ObjectHelper.requireNonNull(connection, "connection");
        ObjectHelper.requireNonNull(publisher, "publisher");
        publisher.onNext(new Function() {
            @Override
            public Object apply(Object o) {
                return ((ConnectionHandlerBase) o).onTextMessage(text, binaryEventSink, connection.getStreamId());
            }
        });
        return Completable.complete();
    }

    @Override
    protected final void onPongReceived(Connection connection, long roundTripMs, long diffWithServerMs) {
        super.onPongReceived(connection, roundTripMs, diffWithServerMs);
        checkSequence(roundTripMs, diffWithServerMs);
    }

    @Override
    protected final Completable onError(Connection connection, Throwable error) {
        // Both the base error handling and the onException hook run, merged into one Completable.
        return Completable.mergeArray(super.onError(connection, error), onException(error));
    }

    @Override
    protected final Completable onAcknowledged(Connection connection, Long id) {
        // Stored before the hooks run, so onLastProcessedIdAssigned and getLastProcessedId already
        // see the new id.
        setLastProcessedId(id);
        return Completable.mergeArray(super.onAcknowledged(connection, id), onLastProcessedIdAssigned(id));
    }

    @Override
    protected final Long getLastProcessedId(Connection connection) {
        return lastProcessedId;
    }

    @Override
    protected Completable handleBatch(final Connection connection, final ControlMessage controlMessage) {
        ObjectHelper.requireNonNull(connection, "connection");
        ObjectHelper.requireNonNull(publisher, "publisher");
        publisher.onNext(new Function() {
            @Override
            public Object apply(Object input) {
                // Unlike the other queued actions, this ignores the argument and always runs this
                // handler's base batch handling, even when applied by a forward handler.
                return ConnectionHandlerBase.super.handleBatch(connection, controlMessage);
            }
        });
        return Completable.complete();
    }

    protected abstract Completable createAcknowledgeAction(long envelopeId);

    protected abstract Completable createResponseAction(long envelopeId, Message message);

    /**
     * Default for handlers without text support; any text message fails the stream.
     */
    protected Completable onTextMessage(String text, BinaryEventSink binaryEventSink, String streamId) {
        throw new RuntimeException("Unexpected text message received: " + text);
    }

    protected void setLastProcessedId(Long lastProcessedId) {
        this.lastProcessedId = lastProcessedId;
    }

    protected Completable onLastProcessedIdAssigned(Long acknowledgedId) {
        return Completable.complete();
    }

    protected boolean checkSequence(long roundTripMs, long diffWithServerMs) {
        // Returns false when no checker is set.
        return sequenceChecker != null && sequenceChecker.check(roundTripMs, diffWithServerMs);
    }

    protected Completable onException(Throwable error) {
        return Completable.complete();
    }

    /**
     * Synchronized with onConnected and onDisconnected so the connection passed to trySend is read
     * consistently.
     */
    protected synchronized boolean sendMessage(Message message) {
        return trySend(connection, message);
    }

    protected boolean sendControlMessage(ControlMessage controlMessage) {
        return sendMessage(controlMessage);
    }

    /**
     * Opens one encoder stream per message or text, named by "PROTO-" plus the object's identity;
     * returns null when no encoder is set.
     */
    private MessageWriter openWriter(Object o) {
        MessageWriter writer = null;
        if (textEncoder != null) {
            String streamId = "PROTO-" + ObjectIdentity.of(o);
            writer = textEncoder.open(streamId);
        }
        return writer;
    }

    private void attachIdentifiers() {
        // Tags the bound connection with this handler's identifiers; onDisconnected clears them
        // again.
        if (connection != null) {
            connection.setIdentifiers(identifiers);
        }
    }
}
