/*
 * An immutable pair of two values compared by value. equals compares both parts with
 * Objects.equals, so null parts are allowed, and hashCode hashes the same two parts, so equal
 * pairs hash alike.
 */
package unnamed;

import java.util.Objects;

/**
 * Two values kept together. Pairs with equal keys and equal values are equal.
 */
public class Pair<K, V> {

    private final K key;
    private final V value;

    public Pair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public static <K, V> Pair<K, V> of(K key, V value) {
        return new Pair<>(key, value);
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Any Pair can match whatever its type arguments, so two pairs with equal parts are equal
        // even when declared with different types.
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> other = (Pair<?, ?>) o;
        return Objects.equals(key, other.key) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }
}
