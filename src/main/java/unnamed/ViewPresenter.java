package unnamed;

/**
 * A presenter as its screen sees it: what the screen calls when the user acts.
 *
 * @param <V> the view interface the screen implements
 */
public interface ViewPresenter<V> extends ProcessorCallback {
}
