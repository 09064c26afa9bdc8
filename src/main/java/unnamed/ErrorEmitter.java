/*
 * Consumer holding one Throwable and passing it to onError of each CompletableObserver it is
 * applied to; MulticastCompletable builds one per failure.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.functions.Consumer;

final class ErrorEmitter implements Consumer {

    private final Throwable error;

    private ErrorEmitter(Throwable error) {
        this.error = error;
    }

    public static Consumer forError(Throwable error) {
        return new ErrorEmitter(error);
    }

    @Override
    public void accept(Object observer) {
        ((CompletableObserver) observer).onError(error);
    }
}
