/*
 * Iterates a SortedEntryMap in two phases: the getEntries list by position, then the entry set of
 * getOverflowEntries. index holds the position of the last element returned; it starts at -1 and
 * keeps counting past the list size in the map phase. The map iterator is created on first need
 * and then reused. remove is allowed once per next and deletes from whichever store gave the last
 * element, after checkMutable.
 */
package unnamed;

import java.util.Iterator;

public final class MergedEntryIterator implements Iterator {
    private boolean canRemove;
    private Iterator mapIterator;
    public final SortedEntryMap owner;
    private int index;

    @Override
    public final boolean hasNext() {
        int current = this.index;
        boolean result = true;
        if (current + 1 >= SortedEntryMap.getEntries(this.owner).size()) {
            if (!SortedEntryMap.getOverflowEntries(this.owner).isEmpty()) {
                if (!this.getMapIterator().hasNext()) {
                    return false;
                }
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public final Object next() {
        this.canRemove = true;
        Object entry;
        if (++this.index < SortedEntryMap.getEntries(this.owner).size()) {
            entry = SortedEntryMap.getEntries(this.owner).get(this.index);
        } else {
            entry = this.getMapIterator().next();
        }

        return entry;
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            this.canRemove = false;
            SortedEntryMap.checkMutable(this.owner);
            if (this.index < SortedEntryMap.getEntries(this.owner).size()) {
                SortedEntryMap map = this.owner;
                // Post-decrement passes the old index to removeEntryAt and steps index back, so
                // the element that shifts into that slot comes out of the next call to next;
                // removing at 1 leaves index 0, and next reads position 1 again.
                int removedIndex = this.index--;
                SortedEntryMap.removeEntryAt(map, removedIndex);
            } else {
                this.getMapIterator().remove();
            }

        } else {
            throw new IllegalStateException("remove() was called before next()");
        }
    }

    public MergedEntryIterator(SortedEntryMap map, IteratorToken iteratorToken) {
        this.owner = map;
        this.index = -1;
    }

    public final Iterator getMapIterator() {
        if (this.mapIterator == null) {
            this.mapIterator = SortedEntryMap.getOverflowEntries(this.owner).entrySet().iterator();
        }

        return this.mapIterator;
    }
}
