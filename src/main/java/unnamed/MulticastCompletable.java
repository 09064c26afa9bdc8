/*
 * Completable that shares one result of a source among any number of observers. A listener added
 * at construction forwards the source's result; each subscriber gets its own disposable and is
 * stored in an insertion-ordered map, and on termination all stored observers are drained and told
 * onComplete or onError. Disposing the last remaining observer cancels the source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MulticastCompletable<T> extends Completable {

    /**
     * Keyed by each subscriber's disposable so it can remove itself; guarded by synchronizing on
     * the map.
     */
    final LinkedHashMap<Disposable, CompletableObserver> observers
            = new LinkedHashMap<>(2);

    Maybe<? extends T> source;

    private MulticastCompletable(Maybe<? extends T> source) {

        this.source = source;
        this.source.addListener(MulticastCompletableListener.forParent(this));
    }

    public static <T> MulticastCompletable<T> create(Maybe<? extends T> source) {
        return new MulticastCompletable<T>(source);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {

        MulticastCompletableDisposable disposable = new MulticastCompletableDisposable(this);
        // Handed out before registration, so an observer that disposes inside onSubscribe is never
        // added.
        observer.onSubscribe(disposable);

        synchronized (observers) {
            if (disposable.isDisposed()) {
                return;
            }
            observers.put(disposable, observer);
        }

        // Handles a source that finished before this observer registered, when the listener had
        // already run.
        if (source.isDone()) {
            onSourceTerminated(source);
        }
    }

    private void onSourceTerminated(Maybe<? extends T> maybe) {

        if (maybe.isSuccess()) {
            dispatchObservers(
                    CompleteEmitter.instance());
        } else {
            Throwable throwable = maybe.getError();
            throwable = maybe.isCancelled()
                    ? new WrappedException(throwable)
                    : throwable;
            dispatchObservers(
                    ErrorEmitter.forError(throwable));
        }
    }

    // lets the source listener reach the private termination handler
    static void dispatchTermination(MulticastCompletable parent, Maybe maybe) {
        parent.onSourceTerminated(maybe);
    }

    private void dispatchObservers(Consumer<CompletableObserver> emitter) {

        try {

            Collection<CompletableObserver> notifications;
            synchronized (observers) {
                // Copying and clearing under the lock means each stored observer is notified at
                // most once, and callbacks run outside the lock.
                notifications = new ArrayList<>(observers.values());
                observers.clear();
            }

            for (CompletableObserver observer : notifications) {
                emitter.accept(observer);
            }

            notifications.clear();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
