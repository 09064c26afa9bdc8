/*
 * Disposable Observer that ignores each item, error and completion; disposing it still cancels the
 * upstream.
 */
package unnamed;

import io.reactivex.observers.DisposableObserver;

public class EmptyObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T value) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
