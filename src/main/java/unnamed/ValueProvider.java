/*
 * A source that can be asked for a value any number of times.
 */
package unnamed;

/**
 * Supplies a value each time it is asked.
 */
public interface ValueProvider<T> {

    T get();
}
