/*
 * Single-method callback that receives a Throwable when something fails.
 */
package unnamed;

/**
 * Hears an error.
 */
public interface ErrorCallback {

    void onError(Throwable error);
}
