/*
 * Read-only set view over a map's entries, holding the owning map, a backing entry array and an
 * element count. Membership is decided by looking the key up in the map. Iteration and array
 * copying delegate to list(), and asList wraps this set in an EntrySetList.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends ImmutableSetBase {
    private final transient ImmutableMapBase map;
    private final transient Object[] entries;
    private final transient int size;

    // The int parameter is accepted but not stored.
    public MapEntrySet(ImmutableMapBase map, Object[] entries, int i, int size) {
        this.map = map;
        this.entries = entries;
        this.size = size;
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-entry arguments fall through to false, and an entry whose value is null is never
        // reported as contained, even when its key is present.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    public static int sizeOf(MapEntrySet entrySet) {
        return entrySet.size;
    }

    /**
     * Returns the backing array itself, so writes through it change this set's entries.
     */
    public static Object[] entriesOf(MapEntrySet entrySet) {
        return entrySet.entries;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return list().listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return list().listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        return list().copyIntoArray(objArr, i);
    }

    @Override
    public final ImmutableListBase asList() {
        // A new EntrySetList is built on every call rather than cached.
        return new EntrySetList(this);
    }

    @Override
    public final int size() {
        // Reports the count passed to the constructor, which is not checked against
        // entries.length.
        return this.size;
    }
}
