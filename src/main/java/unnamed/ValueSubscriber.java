/*
 * Adapts an RxJava Consumer to an onValue hook.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Hears each value of a stream through onValue.
 *
 * @param <T> the type of the values
 */
public abstract class ValueSubscriber<T> implements Consumer<T> {

    /**
     * Declared final so subclasses cannot bypass onValue by overriding accept.
     */
    @Override
    public final void accept(T value) {
        onValue(value);
    }

    protected abstract void onValue(T value);
}
