/*
 * Consumer holding one Throwable and passing it to onError of each MaybeObserver it is applied to;
 * MulticastSingle builds one per failure.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.functions.Consumer;

final class SingleErrorEmitter implements Consumer {

    private final Throwable error;

    private SingleErrorEmitter(Throwable error) {
        this.error = error;
    }

    public static Consumer forError(Throwable error) {
        return new SingleErrorEmitter(error);
    }

    @Override
    public void accept(Object observer) {
        ((MaybeObserver) observer).onError(error);
    }
}
