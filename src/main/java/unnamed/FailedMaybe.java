package unnamed;

/**
 * A Maybe that has already failed with the given error.
 */
public class FailedMaybe<T> extends SettableMaybe<T> {

    /**
     * Fails in the constructor, so the Maybe is already failed with the given error when it is
     * returned.
     */
    public FailedMaybe(Throwable error) {
        super(false);
        fail(error);
    }
}
