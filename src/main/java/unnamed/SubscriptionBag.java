/*
 * Collects RxJava subscriptions in one CompositeDisposable, so an owner can end them all with a
 * single clear.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Holds the subscriptions of one owner so that they end together.
 */
public class SubscriptionBag {

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Subscribes the callback to the source's values until clear is called.
     */
    public <T> void subscribe(Observable<T> source, Consumer<? super T> callback) {
        // Only a value callback is given, so an error from the source goes to RxJava's global
        // error handler instead of to the caller.
        subscriptions.add(source.subscribe(callback));
    }

    /**
     * Ends every subscription made so far; the bag can be used again.
     */
    public void clear() {
        subscriptions.clear();
    }
}
