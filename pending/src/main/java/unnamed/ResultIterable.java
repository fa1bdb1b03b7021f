/*
 * Entry-set view over a SortedEntryMap. Each call to iterator makes a new SortedMapIterator over
 * the same map.
 */
package unnamed;

import java.util.Iterator;

public final class ResultIterable extends SortedEntrySet {
    private final SortedEntryMap map;

    public ResultIterable(SortedEntryMap map, SortedMapAccess access) {
        this(map);
    }

    public ResultIterable(SortedEntryMap map) {
        super(map, null);
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        return new SortedMapIterator(this.map, null);
    }
}
