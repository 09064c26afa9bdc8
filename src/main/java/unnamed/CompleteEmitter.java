/*
 * Shared stateless consumer that calls onComplete on the CompletableObserver it is given;
 * MulticastCompletable uses it to report a successful source.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.functions.Consumer;

final class CompleteEmitter implements Consumer {

    private static final CompleteEmitter INSTANCE = new CompleteEmitter();

    private CompleteEmitter() {
    }

    public static Consumer instance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object observer) {
        ((CompletableObserver) observer).onComplete();
    }
}
