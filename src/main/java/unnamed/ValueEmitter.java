/*
 * Consumer holding one value and passing it to onSuccess of each MaybeObserver it is applied to;
 * MulticastSingle uses it for non-null results.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.functions.Consumer;

final class ValueEmitter implements Consumer {

    private final Object value;

    private ValueEmitter(Object value) {
        this.value = value;
    }

    public static Consumer forValue(Object value) {
        return new ValueEmitter(value);
    }

    @Override
    public void accept(Object observer) {
        ((MaybeObserver) observer).onSuccess(value);
    }
}
