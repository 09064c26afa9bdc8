package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Simple map with LRU implementation
 * 
 */

class LruMap extends LinkedHashMap {
    final LruCache owner;

    LruMap(LruCache owner, int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
        this.owner = owner;
    }

    /**
     * Runs after every insertion. Returning true drops the least recently accessed entry, which
     * keeps size() at or below owner.capacity.
     */
    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        // when the cache size exceeds the capacity, the eldest Entry will be kicked out
        return size() > owner.capacity;
    }
}
