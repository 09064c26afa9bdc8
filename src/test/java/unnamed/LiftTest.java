/*
 * Checks ObservableLift and FlowableLift, which wrap a connectable source from publish() and pass
 * each downstream observer or subscriber through an operator function before subscribing it.
 * Wrapping happens at subscribe time, but nothing is emitted until connect() is called on the
 * lift, which reaches the wrapped source. RxJavaPlugins is reset after each test because one test
 * installs a global error handler.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subscribers.TestSubscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** The lifts that the async trace puts on connectable sources, on RxJava's own classes. */
public class LiftTest {

    @After
    public void resetPlugins() {
        RxJavaPlugins.reset();
    }

    @Test
    public void observableLiftPassesEachObserverThroughTheOperatorAndConnectsTheSource() {
        List<Object> wrapped = new ArrayList<>();
        // The operator records each observer and returns it unchanged, so the list size shows one
        // wrap per subscriber.
        ObservableLift<String, String> lift = new ObservableLift<>(Observable.just("a", "b").publish(), o -> {
            wrapped.add(o);
            return o;
        });
        TestObserver<String> first = lift.test();
        TestObserver<String> second = lift.test();
        assertEquals(2, wrapped.size());
        // No item arrives before connect, because the published source holds emissions back.
        first.assertEmpty();

        lift.connect();
        first.assertResult("a", "b");
        second.assertResult("a", "b");
    }

    @Test
    public void observableLiftRejectsANullObserver() {
        ObservableLift<String, String> lift = new ObservableLift<>(Observable.just("a").publish(), o -> null);
        NullPointerException e = assertThrows(NullPointerException.class, () -> lift.subscribe(new TestObserver<>()));
        // An operator that returns null is rejected with a NullPointerException whose message ends
        // as checked.
        assertTrue(e.getMessage().endsWith("returned a null Observer"));
    }

    @Test
    public void flowableLiftConnectsTheSourceAndReportsAFailingOperator() {
        FlowableLift<Integer, Integer> lift = new FlowableLift<>(Flowable.just(1, 2).publish(), s -> s);
        TestSubscriber<Integer> subscriber = lift.test();
        lift.connect();
        subscriber.assertResult(1, 2);

        List<Throwable> reported = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(reported::add);
        IOException failure = new IOException("operator failed");
        FlowableLift<Integer, Integer> failing = new FlowableLift<>(Flowable.just(1).publish(), s -> {
            // Throwing a checked IOException compiles only because the operator's functional
            // interface declares that it may throw.
            throw failure;
        });
        // A failing operator surfaces as a NullPointerException whose cause is the original
        // exception. The same failure also goes to the RxJava error handler, wrapped so that its
        // cause is the failure.
        NullPointerException e = assertThrows(NullPointerException.class, () -> failing.subscribe(new TestSubscriber<>()));
        assertSame(failure, e.getCause());
        assertEquals(1, reported.size());
        assertSame(failure, reported.get(0).getCause());
    }
}
