/*
 * Per-subscriber handle for MulticastCompletable: disposing removes that subscriber from the
 * parent's map under the map's lock and, if no subscribers remain, cancels the shared source.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

class MulticastCompletableDisposable implements Disposable {

    final MulticastCompletable parent;

    private boolean disposed;

    MulticastCompletableDisposable(MulticastCompletable parent) {
        this.parent = parent;
    }

    @Override
    public void dispose() {

        // Calls after the first do nothing.
        if (!disposed) {

            boolean empty;

            synchronized (parent.observers) {
                disposed = true;

                parent.observers.remove(this);

                empty = parent.observers.isEmpty();
            }

            if (empty) {
                parent.source.cancel();
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
