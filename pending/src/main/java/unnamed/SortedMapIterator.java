/*
 * Iterates over two parts of a vr8. It first returns every entry of the map from vr8.l, then reads
 * the list from vr8.g backwards from its last element. pos counts the list items still to come,
 * and the entry iterator is created lazily on first use. remove is unsupported.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class SortedMapIterator implements Iterator {
    private final vr8 map;
    private int pos;
    private Iterator entryIterator;

    public SortedMapIterator(vr8 map) {
        this.map = map;
        this.pos = vr8.g(map).size();
    }

    public final Iterator getEntryIterator() {
        if (entryIterator == null) {
            entryIterator = vr8.l(map).entrySet().iterator();
        }

        return entryIterator;
    }

    @Override
    public final boolean hasNext() {
        return (this.pos > 0 && this.pos <= vr8.g(this.map).size()) || this.getEntryIterator().hasNext();
    }

    @Override
    public final Object next() {
        // For example, with a list of two and the entries used up, pos goes from 2 to 1 to 0,
        // returning index 1 and then index 0.
        return this.getEntryIterator().hasNext() ? this.getEntryIterator().next() : (Map.Entry) vr8.g(this.map).get(--this.pos);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
