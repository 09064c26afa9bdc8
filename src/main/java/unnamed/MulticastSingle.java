/*
 * Multicasts the result of a source onto an RxJava Maybe. A listener added at construction
 * forwards the source's result; subscribers are kept in an insertion-ordered map keyed by their
 * disposables, and each is notified once, either when the source finishes or, if it already has,
 * right after subscribing. A cancelled source is reported as a WrappedException, and disposing the
 * last subscriber cancels the source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MulticastSingle<T> extends io.reactivex.Maybe<T> {

    /**
     * Guarded by synchronizing on the map; the disposable key lets each subscriber remove itself.
     */
    final LinkedHashMap<Disposable, MaybeObserver<? super T>> observers
            = new LinkedHashMap<>(2);

    Maybe<? extends T> source;

    private MulticastSingle(Maybe<? extends T> source) {

        this.source = source;
        this.source.addListener(MulticastSingleListener.forParent(this));
    }

    public static <T> MulticastSingle<T> create(Maybe<? extends T> source) {
        return new MulticastSingle<T>(source);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {

        MulticastSingleDisposable disposable = new MulticastSingleDisposable(this);
        // Given the disposable before registering, so a subscriber that disposes during
        // onSubscribe is skipped.
        observer.onSubscribe(disposable);

        synchronized (observers) {
            if (disposable.isDisposed()) {
                return;
            }
            observers.put(disposable, observer);
        }

        // Handles a source that finished before this subscriber registered, when the listener
        // already ran.
        if (source.isDone()) {
            onSourceTerminated(source);
        }
    }

    private void onSourceTerminated(Maybe<? extends T> maybe) {

        if (maybe.isSuccess()) {
            // a null result completes without a value
            T value = maybe.getResult();
            if (value != null) {
                dispatchObservers(
                        ValueEmitter.forValue(value));
            } else {
                dispatchObservers(
                        EmptyEmitter.instance());
            }
        } else {
            Throwable throwable = maybe.getError();
            throwable = maybe.isCancelled()
                    ? new WrappedException(throwable)
                    : throwable;
            dispatchObservers(
                    SingleErrorEmitter.forError(throwable));
        }
    }

    // lets the source listener reach the private termination handler
    static void dispatchTermination(MulticastSingle parent, Maybe maybe) {
        parent.onSourceTerminated(maybe);
    }

    private void dispatchObservers(Consumer<MaybeObserver<? super T>> emitter) {

        try {

            Collection<MaybeObserver<? super T>> notifications;
            synchronized (observers) {
                // Snapshot and clear under the lock, so a listener call racing a late subscription
                // cannot notify the same observer twice; callbacks then run unlocked.
                notifications = new ArrayList<>(observers.values());
                observers.clear();
            }

            for (MaybeObserver<? super T> observer : notifications) {
                emitter.accept(observer);
            }
        } catch (Exception e) {
            // An exception from any callback stops the loop and is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
