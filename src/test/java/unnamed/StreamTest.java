/*
 * Tests StreamNode lookups chained through one SinkSwitcher, and the SingleBridges adapters from
 * SettableMaybe to RxJava types. Each Lookup keeps the SettableMaybe it creates for every input,
 * so a test drives the chain by completing those by index. It then reads the values and states
 * that come out. The switcher test checks that both nodes' states are merged into one set per
 * step, while a node's own state stream carries only its own names. The bridge test covers value,
 * empty, error and cancellation outcomes, and cancellation only once the last subscriber disposes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.CancellationException;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.BehaviorSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The presenters' data streams: nodes publishing values and state names through a SinkSwitcher,
 * the bridges from the app's Maybe to RxJava, and reading a replaying stream's current value.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamTest {

  /** A node that looks its input up through a Maybe, as the presenters' nodes do. */
  static class Lookup extends StreamNode<String, String> {
    final String name;
    /**
     * One entry per createSource call, in call order; tests complete or inspect them by index.
     */
    final List<SettableMaybe<String>> calls = new ArrayList<>();

    Lookup(String name, DataSource<String> source, SinkSwitcher switcher) {
      this.name = name;
      connect(source, switcher);
    }

    @Override
    protected Observable<String> createSource(String in) {
      SettableMaybe<String> call = new SettableMaybe<>(true);
      calls.add(call);
      // The leading item completes at once, so LOADING is reported as soon as a lookup starts; OK
      // follows only after the bridged Maybe succeeds, which happens when a test completes the
      // recorded call.
      return Observable.concat(
          Observable.just("").doOnComplete(() -> emitState(name + "_LOADING")),
          SingleBridges.toSingle(call).doAfterSuccess(value -> emitState(name + "_OK")).toObservable());
    }
  }

  @Test
  public void switcherHoldsTheCombinedStateWhileANodeLoads() {
    BehaviorSubject<String> input = BehaviorSubject.create();
    SinkSwitcher switcher = new SinkSwitcher();
    Lookup upper = new Lookup("A", new DataSource<String>() {
      public Observable<String> getDataStream() { return input; }
      public Observable<Set<String>> getStateStream() { return Observable.just(Collections.<String>emptySet()); }
    }, switcher);
    // lower takes upper as its DataSource, so every value upper publishes starts a new lookup in
    // lower.
    Lookup lower = new Lookup("B", upper, switcher);
    switcher.setSource(lower.getStateStream());
    List<Set<String>> states = new ArrayList<>();
    List<Set<String>> unswitched = new ArrayList<>();
    switcher.getOutputStates().subscribe(states::add);
    lower.getStateStream().subscribe(unswitched::add);
    try {
      // Before input has any value the data stream holds nothing, so the throwing read must raise
      // NoSuchElementException.
      BlockingUtils.blockingFirstOrThrow(lower.getDataStream());
      fail("no value yet");
    } catch (NoSuchElementException expected) {
    }

    input.onNext("x");
    upper.calls.get(0).complete("X");
    // Index 1, not 0: lower has looked up twice by now, and the earlier lookup is the one expected
    // to be cancelled below.
    lower.calls.get(1).complete("X!");

    // One set per step, each the union of both nodes' current states: the empty start, both
    // loading, then A done, then both done.
    assertEquals(Arrays.asList(set(), set("A_LOADING", "B_LOADING"), set("A_OK", "B_LOADING"), set("A_OK", "B_OK")),
        states);
    // Unlike the switcher's output, lower's own state stream carries only B's names.
    assertTrue(unswitched.contains(set("B_LOADING")));
    assertTrue(lower.calls.get(0).isCancelled());
    assertEquals("X!", BlockingUtils.blockingFirstItem(lower.getDataStream()));
    assertEquals(set("A_OK", "B_OK"), BlockingUtils.blockingFirstItem(switcher.getOutputStates()));
  }

  @Test
  public void maybeBridgesPassEachOutcomeAndCancelOnTheLastDispose() {
    SettableMaybe<String> value = new SettableMaybe<>(true);
    io.reactivex.Single<String> single = SingleBridges.toSingle(value);
    TestObserver<String> first = single.test();
    TestObserver<String> second = single.test();
    value.complete("v");
    first.assertValue("v");
    second.assertValue("v");

    SettableMaybe<String> empty = new SettableMaybe<>(true);
    TestObserver<String> none = SingleBridges.<String>toMaybe(empty).test();
    empty.complete(null);
    none.assertNoValues().assertComplete();

    SettableMaybe<String> failed = new SettableMaybe<>(true);
    IllegalStateException error = new IllegalStateException("no route");
    failed.fail(error);
    SingleBridges.<String>toMaybe(failed).test().assertError(error);
    SingleBridges.toCompletable(failed).test().assertError(error);

    SettableMaybe<String> cancelled = new SettableMaybe<>(true);
    TestObserver<Void> waiting = SingleBridges.toCompletable(cancelled).test();
    cancelled.cancel();
    // A cancelled SettableMaybe reaches the observer as a WrappedException whose cause is the
    // CancellationException.
    waiting.assertError(thrown -> thrown instanceof WrappedException
        && thrown.getCause() instanceof CancellationException);

    SettableMaybe<String> shared = new SettableMaybe<>(true);
    io.reactivex.Maybe<String> bridge = SingleBridges.toMaybe(shared);
    TestObserver<String> one = bridge.test();
    TestObserver<String> two = bridge.test();
    one.dispose();
    // The bridge counts its subscribers: disposing one of two leaves the SettableMaybe running,
    // and only the last dispose cancels it.
    assertFalse(shared.isCancelled());
    two.dispose();
    assertTrue(shared.isCancelled());
  }

  private static Set<String> set(String... names) {
    return new HashSet<>(Arrays.asList(names));
  }
}
