/*
 * Collects key-value pairs into a map sized ahead of time and exposes them as a read-only map. put
 * returns the builder for chaining and replaces the earlier value for a repeated key. build
 * returns the shared empty map when nothing was added.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ImmutableMapBuilder<K, V>
{
    private final Map<K, V> contributions;
    
    public ImmutableMapBuilder(final int expectedSize) {
        super();
        this.contributions = MapCollections.newMapWithExpectedSize(expectedSize);
    }
    
    public Map<K, V> build() {
        if (this.contributions.isEmpty()) {
            return Collections.emptyMap();
        }
        // This is a view, not a copy, so a put made after build shows through in maps already
        // returned.
        return Collections.unmodifiableMap(this.contributions);
    }
    
    public static <K, V> ImmutableMapBuilder<K, V> builderWithExpectedSize(final int expectedSize) {
        return new ImmutableMapBuilder<K, V>(expectedSize);
    }
    
    public ImmutableMapBuilder<K, V> put(final K k, final V v) {
        this.contributions.put(k, v);
        return this;
    }
}
