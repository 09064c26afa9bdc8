/*
 * Checks the Maybe results. A SettableMaybe ends once and tells its listeners, and a FailedMaybe
 * is already ended with an error. Cancellation works only before the work starts, and map and
 * chain derive new results that carry the source's value, error or cancellation. Listeners added
 * after the end are called right away, and each receives the Maybe itself, which the shared calls
 * list collects.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;

public class MaybeTest {

  private final List<Maybe<String>> calls = new ArrayList<>();

  @Test
  public void endsOnceAndServesLateListeners() {
    SettableMaybe<String> maybe = new SettableMaybe<>(true);
    maybe.addListener(calls::add);
    assertTrue(calls.isEmpty());

    // The first outcome wins: the later fail is ignored, the maybe stays a success and no error is
    // set.
    maybe.complete("done");
    maybe.fail(new IllegalStateException("too late"));
    maybe.addListener(calls::add);

    // One call comes from the early listener at completion, and one from the late listener right
    // away.
    assertEquals(2, calls.size());
    assertTrue(maybe.isDone() && maybe.isSuccess());
    assertEquals("done", maybe.getResult());
    assertNull(maybe.getError());
    // A finished maybe can no longer be cancelled.
    assertFalse(maybe.cancel());
  }

  @Test
  public void failsWithTheErrorGiven() {
    Exception error = new Exception("no route");
    Maybe<String> maybe = new FailedMaybe<>(error);
    maybe.addListener(calls::add);

    assertEquals(1, calls.size());
    assertFalse(maybe.isSuccess() || maybe.isCancelled());
    assertSame(error, maybe.getError());
    assertNull(maybe.getResult());
  }

  @Test
  public void cancelsOnlyWhileCancellable() {
    SettableMaybe<String> started = new SettableMaybe<>(true);
    // Once tryStart succeeds, cancel returns false and the maybe stays unfinished.
    assertTrue(started.tryStart(false));
    assertFalse(started.cancel());
    assertFalse(started.isDone());

    SettableMaybe<String> waiting = new SettableMaybe<>(true);
    waiting.addListener(calls::add);
    // Cancelling a waiting maybe ends it, notifies its listener once, records a
    // CancellationException as its error and makes a later tryStart fail.
    assertTrue(waiting.cancel());
    assertTrue(waiting.isCancelled() && !waiting.isSuccess());
    assertTrue(waiting.getError() instanceof CancellationException);
    assertFalse(waiting.tryStart(false));
    assertEquals(1, calls.size());
  }

  @Test
  public void mapsValuesAndChainsOutcomes() {
    SettableMaybe<String> source = new SettableMaybe<>(true);
    // map and chain are set up before completion and compute when the source completes: "pickup"
    // gives length 6, and the throwing mapper's exception becomes the error.
    Maybe<Integer> length = source.map(String::length);
    Maybe<Integer> broken = source.map(s -> {
      throw new IllegalArgumentException(s);
    });
    // The chain function receives the finished source and returns its result, or "fallback" if it
    // failed.
    Maybe<String> fallback = source.chain(m -> new PresentMaybe<>(m.isSuccess() ? m.getResult() : "fallback"));
    source.complete("pickup");

    assertEquals(Integer.valueOf(6), length.getResult());
    assertTrue(broken.getError() instanceof IllegalArgumentException);
    assertEquals("pickup", fallback.getResult());

    SettableMaybe<String> cancelled = new SettableMaybe<>(true);
    Maybe<String> next = cancelled.chain(m -> new FailedMaybe<>(m.getError()));
    // Cancelling the chained result reaches back to its source, and a map taken from a cancelled
    // source is itself cancelled.
    next.cancel();
    assertTrue(cancelled.isCancelled());
    assertTrue(cancelled.map(String::length).isCancelled());
  }
}
