/*
 * Runs the real connection client against an in-process server that answers the tests' own Note
 * requests, then checks what each side saw. setUp registers Note with the codec and starts the
 * server with its clock an hour ahead. It then adds a reply handler that stays silent for "quiet",
 * starts the client, posts the server address on the app event bus, and waits until both ends see
 * the connection. Each test drives the client, waits with await, and inspects the server's
 * received messages through received. tearDown stops the client before the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's connection to the server replacement: handshake, requests and replies, pushes and
 * batches, clock sync, reconnects, and the error log upload.
 */
@RunWith(RobolectricTestRunner.class)
public class CommTest {

  /** A request or push of the tests' own. */
  static class Note extends Message {
    String text;

    Note() {
    }

    Note(String text) {
      this.text = text;
    }

    @Override
    public int getType() {
      // cancelMessagesOfType in the cancel test matches on this number, taken from new
      // Note().getType().
      return 100;
    }
  }

  private static final long HOUR = 3600000;

  private AppServer server;
  private ConnectionWrapper actor;
  private final List<String> pushed = new CopyOnWriteArrayList<>();

  @Before
  public void setUp() throws Exception {
    // Done before either side starts, since the handler and the push subscriber below cast
    // incoming messages to Note.
    MessageCodec.register(Note.class);
    server = new AppServer().start();
    // One hour ahead of local time; pingAndPongSetTheServerClock expects the client clock to land
    // within ten seconds of this offset.
    server.setClockOffset(HOUR);
    // Returning null for "quiet" leaves that request unanswered, which the reset check needs in
    // order to have a request still pending.
    server.on(Note.class, request -> "quiet".equals(request.text) ? null : new Note("re: " + request.text));
    actor = new ConnectionWrapper(new WebSocketConnector());
    actor.pushes().subscribe(message -> pushed.add(((Note) message).text));
    actor.start();
    // The server address reaches the client through this event, and the wait that follows keeps
    // every test from sending before the connection is up.
    AppEvent.getBus().post(new AppEvent(server.getUrl()));
    await(() -> actor.isConnected() && server.getConnectionCount() > 0);
  }

  @After
  public void tearDown() {
    actor.stop();
    server.stop();
  }

  @Test
  public void requestGetsItsReply() {
    Maybe<Note> reply = actor.sendRequest(new Note("hi"));
    await(reply::isDone);
    assertEquals("re: hi", reply.getResult().text);
    // One connection and one envelope: the request went out in a single ControlMessage on the
    // first connection.
    assertEquals(1, server.getConnectionCount());
    assertEquals(1, received(ControlMessage.class).size());
  }

  @Test
  public void oneWaySendsGoInAnEnvelopeWithoutReplyOrRaw() {
    actor.sendEnvelopedMessage(new Note("told"));
    assertTrue(actor.trySendMessage(new Note("raw")));
    // Only the raw send arrives as a bare Note; the enveloped one is found inside a ControlMessage
    // that asks for no reply.
    await(() -> !received(Note.class).isEmpty());
    assertEquals("raw", received(Note.class).get(0).text);
    ControlMessage envelope = received(ControlMessage.class).get(0);
    assertEquals("told", ((Note) envelope.messages.get(0)).text);
    assertFalse(envelope.expectsResponse);
  }

  @Test
  public void cancelDropsRemovableQueuedMessagesAndResetFailsWhatIsPending() {
    ConnectionWrapper idle = new ConnectionWrapper(new WebSocketConnector());
    // With no connection yet, a raw send is refused rather than queued.
    assertFalse(idle.trySendMessage(new Note("lost")));
    idle.sendEnvelopedMessage(new Note("dropped"));
    Maybe<Note> kept = idle.sendRequest(new Note("kept"));
    // Removes the queued enveloped Note but not the pending request; once connected, exactly one
    // envelope is expected to reach the server, carrying "kept".
    idle.cancelMessagesOfType(new Note().getType());
    idle.start();
    try {
      await(kept::isDone);
    } finally {
      idle.stop();
    }
    assertEquals("re: kept", kept.getResult().text);
    assertEquals(1, received(ControlMessage.class).size());

    Maybe<Note> awaited = actor.sendRequest(new Note("quiet"));
    Maybe<Note> replied = actor.sendRequest(new Note("next"));
    await(replied::isDone);
    ConnectionWrapper offline = new ConnectionWrapper(new WebSocketConnector());
    Maybe<Note> queued = offline.sendRequest(new Note("queued"));
    // Every request still awaiting a reply, whether sent and unanswered like "quiet" or only
    // queued like "queued", is expected to fail with the shared commResetException.
    actor.resetIdentifiers();
    offline.resetIdentifiers();
    assertSame(ConnectionWrapper.commResetException, awaited.getError());
    assertSame(ConnectionWrapper.commResetException, queued.getError());
    // A reset does not end the connection: later requests are still answered.
    Maybe<Note> after = actor.sendRequest(new Note("after"));
    await(after::isDone);
    assertEquals("re: after", after.getResult().text);
  }

  @Test
  public void pushesArriveAndRepeatedBatchIsSkipped() {
    // pushBatch returns the envelope it sent, so the same envelope can be pushed again unchanged
    // to test duplicate handling.
    ControlMessage first = server.pushBatch(new Note("a"), new Note("b"));
    server.pushBatch(new Note("c"));
    server.push(first);
    server.push(new Note("d"));
    await(() -> pushed.contains("d"));
    assertEquals(Arrays.asList("a", "b", "c", "d"), pushed);
    List<Long> acks = new ArrayList<>();
    for (AckMessage ack : received(AckMessage.class)) {
      acks.add(ack.envelopeId);
    }
    // Envelopes 1 and 2 are acknowledged, and the repeated envelope 1 is acknowledged again, yet
    // its notes reach subscribers only once, giving a, b, c, d.
    assertEquals(Arrays.asList(1L, 2L, 1L), acks);
  }

  @Test
  public void pingAndPongSetTheServerClock() {
    // Accepts a client clock within ten seconds either side of HOUR ahead; for example, an offset
    // of 3,595,000 ms passes.
    await(() -> actor.getClock().getTime() - System.currentTimeMillis() > HOUR - 10000);
    assertTrue(actor.getClock().getTime() - System.currentTimeMillis() < HOUR + 10000);
    // A server ping must be answered with a PongMessage.
    server.ping();
    await(() -> !received(PongMessage.class).isEmpty());
  }

  @Test
  public void droppedEnvelopeIsSentAgainAfterReconnect() {
    // The server discards the first envelope. The client must reconnect and send it again with the
    // same firstEnvelopeId, which makes two connections and two envelopes.
    server.dropNextEnvelope();
    Maybe<Note> reply = actor.sendRequest(new Note("again"));
    await(reply::isDone);
    assertEquals("re: again", reply.getResult().text);
    assertEquals(2, server.getConnectionCount());
    List<ControlMessage> sent = received(ControlMessage.class);
    assertEquals(2, sent.size());
    assertEquals(sent.get(0).firstEnvelopeId, sent.get(1).firstEnvelopeId);
  }

  @Test
  public void secureOrUnreadableAddressIsRefused() {
    // A wss address fails at once, before any wait. A malformed ws address fails later, so only
    // the second needs await.
    Maybe<Void> attempt = new WebSocketConnector().connect("wss://127.0.0.1:1/ws", actor);
    assertTrue(attempt.isDone());
    assertFalse(attempt.isSuccess());
    Maybe<Void> unreadable = new WebSocketConnector().connect("ws://127.0.0.1 /ws", actor);
    await(unreadable::isDone);
    assertFalse(unreadable.isSuccess());
  }

  @Test
  public void errorLogReachesTheLogEndpoint() {
    TagLogger log = LoggerFactory.getLogger(CommTest.class);
    log.info("opened the map");
    log.error("no tiles", new IllegalStateException("boom"));
    // The info line, the error message and its exception text are all expected in one upload to
    // the android/passenger log path.
    await(() -> !server.getLogs("android/passenger").isEmpty());
    String body = server.getLogs("android/passenger").get(0);
    assertTrue(body, body.contains("no tiles") && body.contains("boom") && body.contains("opened the map"));
  }

  /**
   * Filters the server's received messages by class, keeping their arrival order.
   */
  private <T extends Message> List<T> received(Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Message message : server.getReceived()) {
      if (type.isInstance(message)) {
        found.add(type.cast(message));
      }
    }
    return found;
  }

  /**
   * Polls every 20 ms and fails with "timed out" after ten seconds; an interrupt becomes an
   * assertion failure.
   */
  private static void await(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }
}
