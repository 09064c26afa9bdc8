/*
 * Thread-safe get and put over an access-ordered LruMap, which evicts the least recently used
 * entry once the size exceeds capacity.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * LRU cache
 * 
 */
class LruCache<K, V> {

    /**
     * Read by LruMap to decide eviction.
     */
    int capacity;
    private LinkedHashMap<K, V> cache;

    public LruCache(int capacity) {
        this.capacity = capacity;
        // Example: capacity 100 gives 134, and 134 times 0.75 is 100.5, so 100 entries fit without
        // rehashing.
        int capacityCorrectedWithLoadFactor = capacity * 4 / 3 + 1;
        this.cache = new LruMap(this, capacityCorrectedWithLoadFactor, 0.75f, true);
    }
    
     public synchronized V get(K key) {
        return cache.get(key);
    }

    public synchronized void put(K key, V value) {
        cache.put(key, value);
    }
    
}
