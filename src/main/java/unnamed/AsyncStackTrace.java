/*
 * attach marks an error with one AsyncStackTrace, built from the text AsyncTrace gives for that
 * error, and skips errors that already carry one.
 */
package unnamed;

/**
 * The async stack trace of an error that passed a traced observer: the error's own frames, then
 * the frames of the place its stream was assembled. It rides along as a suppressed exception, so
 * the error keeps its type and prints both.
 */
final class AsyncStackTrace extends Throwable {

    private AsyncStackTrace(String trace) {
        // Suppression and a writable stack are both off, so this carrier holds only the trace text
        // and no frames of its own.
        super(trace, null, false, false);
    }

    /**
     * Adds the async stack trace of the settled trace to the error, once, and returns the error.
     */
    static Throwable attach(Throwable error) {
        for (Throwable suppressed : error.getSuppressed()) {
            if (suppressed instanceof AsyncStackTrace) {
                return error;
            }
        }
        error.addSuppressed(new AsyncStackTrace(AsyncTrace.getAsyncStackTrace(error)));
        return error;
    }
}
