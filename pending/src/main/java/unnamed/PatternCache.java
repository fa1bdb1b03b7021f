package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Compiles regular expressions on demand and keeps at most size of them in a least-recently-used
 * cache keyed by the pattern text.
 */
public class PatternCache {

    private LruCache<String, Pattern> cache;

    public PatternCache(int size) {
        cache = new LruCache<>(size);
    }

    public Pattern getPattern(String patternStr) {
        Pattern pattern = cache.get(patternStr);
        // get and put are synchronized separately, so two threads that miss on the same text can
        // both compile it; the later put then replaces the earlier entry with an equivalent
        // Pattern.
        if (pattern == null) {
            pattern = Pattern.compile(patternStr);
            cache.put(patternStr, pattern);
        }
        return pattern;
    }

    public static class LruCache<K, V> {

        private LinkedHashMap<K, V> map;
        private int size;

        public LruCache(int size) {
            this.size = size;
            // Access-ordered map that drops the least recently used entry once full
            map = new LinkedHashMap<K, V>(size * 4 / 3 + 1, 0.75f, true) {
                @Override
                public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                    // Runs after each insertion. With size 2, putting a third key removes
                    // whichever key was accessed least recently.
                    return size() > size;
                }
            };
        }

        public synchronized V get(K key) {
            return map.get(key);
        }

        public synchronized void put(K key, V value) {
            map.put(key, value);
        }

    }

}
