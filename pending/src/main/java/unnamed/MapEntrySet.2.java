/*
 * Presents the entries of an ObjectMap as a set, with every change written straight through to
 * that map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/*
 * Entry set view backed by a map.
 */
public final class MapEntrySet extends AbstractSet {
        public final ObjectMap map;
        public MapEntrySet(ObjectMap map, SyntheticMarker marker) {
            this.map = map;
        }
        /**
         * Puts the pair only when contains reports it absent, so a key holding another value gets
         * put again and the call reports true.
         */
        public final boolean add(final Object o) {
            final Map.Entry e = (Map.Entry) o;
            boolean added = false;
            if (!this.contains(e)) {
                this.map.put((Comparable) e.getKey(), e.getValue());
                added = true;
            }
            return added;
        }
        public void clear() {
            this.map.clear();
        }
        /**
         * A pair counts as present when the stored value is the same reference as the entry's
         * value, or equal to it.
         */
        public boolean contains(final Object o) {
            final Map.Entry e = (Map.Entry) o;
            final Object r = this.map.get(e.getKey());
            return r == e.getValue() || (r != null && r.equals(e.getValue()));
        }
        /**
         * Removes by key only after the whole pair matches.
         */
        public boolean remove(final Object o) {
            final Map.Entry e = (Map.Entry) o;
            if (this.contains(e)) {
                this.map.remove(e.getKey());
                return true;
            }
            return false;
        }
        public int size() {
            return this.map.size();
        }
        public Iterator<Map.Entry> iterator() {
            return new EntryIterator(this.map, null);
        }
}
