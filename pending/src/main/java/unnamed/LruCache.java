/*
 * Keeps entries in an access-ordered LinkedHashMap and evicts the least recently used once summed
 * item sizes exceed maxSize. getSize gives each item's size, 1 by default so the limit counts
 * entries; subclasses may override it and onItemEvicted. put adds the new size, subtracts any
 * replaced value, then evict trims from the oldest end.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A generic LRU cache.
 *
 * @param <T> The type of cache keys.
 * @param <Y> The type of objects stored in the cache.
 */
public class LruCache<T, Y> {

    /**
     * true selects access order, so get and put move an entry to the end.
     */
    private final Map<T, Y> cache = new LinkedHashMap<>(100, 0.75f, true);
    private final long initialMaxSize;
    private long maxSize;
    private long currentSize;

    public LruCache(long size) {
        this.initialMaxSize = size;
        this.maxSize = size;
    }

    public synchronized long getCurrentSize() {
        return currentSize;
    }

    public synchronized long getMaxSize() {
        return maxSize;
    }

    public synchronized Y get(T key) {
        return cache.get(key);
    }

    public synchronized Y put(T key, Y object) {
        long itemSize = getSize(object);
        // An item at least as large as the limit is never stored; it is reported evicted and the
        // key's old value stays.
        if (itemSize >= maxSize) {
            onItemEvicted(key, object);
            return null;
        }
        if (object != null) {
            currentSize += itemSize;
        }
        Y result = cache.put(key, object);
        if (result != null) {
            currentSize -= getSize(result);
            // Replacing a value with an equal one is not reported as an eviction.
            if (!result.equals(object)) {
                onItemEvicted(key, result);
            }
        }
        evict();

        return result;
    }

    public synchronized Y remove(T key) {
        Y removed = cache.remove(key);
        if (removed != null) {
            currentSize -= getSize(removed);
        }
        return removed;
    }

    public void onItemEvicted(T key, Y item) {
        // optional override
    }

    public int getSize(Y item) {
        return 1;
    }

    public synchronized void trimToSize(long size) {
        Map.Entry<T, Y> last;
        Iterator<Map.Entry<T, Y>> cacheIterator;
        while (currentSize > size) {
            cacheIterator = cache.entrySet().iterator();
            // The first entry in iteration order is the least recently used.
            last = cacheIterator.next();
            final Y toRemove = last.getValue();
            currentSize -= getSize(toRemove);
            final T key = last.getKey();
            cacheIterator.remove();
            onItemEvicted(key, toRemove);
        }
    }

    public void clear() {
        trimToSize(0);
    }

    public final void evict() {
        trimToSize(maxSize);
    }

}
