/*
 * Sets a system property before the class runs, then builds failing Observable, Maybe and Flowable
 * streams in helper methods and checks that each error's printed stack trace holds an async
 * section naming the helper that assembled it. After the class, the property is cleared and the
 * RxJava plugin hooks are reset.
 */
package unnamed;

import static org.junit.Assert.assertTrue;


import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncTraceTest {

  @BeforeClass
  public static void switchOn() {
    System.setProperty("passenger.asyncTrace", "true");
  }

  @AfterClass
  public static void removeHooks() {
    System.clearProperty("passenger.asyncTrace");
    // Clears every RxJava hook so assembly tracing installed while the flag was on does not carry
    // into later test classes in the same JVM.
    RxJavaPlugins.reset();
  }

  /** The app's start installs the trace: the flag is on. */
  @Test
  public void errorInTracedStreamCarriesItsAssemblyPlace() {
    assertAssembledIn(observableAssembledHere(new IllegalStateException()).test().errors().get(0));
    assertAssembledIn(maybeAssembledHere(new IllegalStateException()).test().errors().get(0));
    assertAssembledIn(flowableAssembledHere(new IllegalStateException()).test().errors().get(0));
  }

  private static void assertAssembledIn(Throwable error) {
    String printed = Throwables.getStackTraceString(error);
    // Both parts must appear. The printed trace is the failure message, so a failing run shows
    // what was captured instead.
    assertTrue(printed, printed.contains("-- Async Stacktrace:") && printed.contains("AssembledHere"));
  }

  /**
   * The helper's name, which contains AssembledHere, is what the trace must record as the place
   * the stream was assembled.
   */
  private static Observable<Integer> observableAssembledHere(Throwable error) {
    return Observable.error(error);
  }

  private static Maybe<Integer> maybeAssembledHere(Throwable error) {
    return Maybe.error(error);
  }

  private static Flowable<Integer> flowableAssembledHere(Throwable error) {
    return Flowable.error(error);
  }
}
