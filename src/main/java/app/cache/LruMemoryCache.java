package app.cache;

import android.util.LruCache;

/**
 * Memory cache holding at most maxSize entries; the least recently used goes first.
 */
public class LruMemoryCache<K, V> extends LruCache<K, V> {

    public LruMemoryCache(int maxSize) {
        super(maxSize);
    }

    public void clear() {
        evictAll();
    }
}
