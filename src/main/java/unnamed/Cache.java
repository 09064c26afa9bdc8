/*
 * Has a single generic get, and implementations decide what a null key does.
 */
package unnamed;

/**
 * Values kept by key; get makes and keeps a value that is not there yet.
 */
public interface Cache<K, V> {

    V get(K key);
}
