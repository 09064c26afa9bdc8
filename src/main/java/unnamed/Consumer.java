/*
 * A one-method callback, usable as a lambda target.
 */
package unnamed;

/**
 * Takes a value; unlike RxJava's Consumer it throws no checked exception.
 */
public interface Consumer<T> {

    void accept(T value);
}
