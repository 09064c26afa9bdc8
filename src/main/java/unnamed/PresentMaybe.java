/*
 * Builds a settable Maybe and completes it at once in its constructor.
 */
package unnamed;

/**
 * A Maybe that has already ended with the given value.
 */
public class PresentMaybe<T> extends SettableMaybe<T> {

    public PresentMaybe(T value) {
        super(false);
        complete(value);
    }
}
