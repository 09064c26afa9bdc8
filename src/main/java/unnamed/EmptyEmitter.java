/*
 * Shared stateless consumer that calls onComplete on a MaybeObserver; MulticastSingle uses it when
 * the source succeeds with a null result.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.functions.Consumer;

final class EmptyEmitter implements Consumer {

    private static final EmptyEmitter INSTANCE = new EmptyEmitter();

    private EmptyEmitter() {
    }

    public static Consumer instance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object observer) {
        ((MaybeObserver) observer).onComplete();
    }
}
