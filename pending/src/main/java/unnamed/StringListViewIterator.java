/*
 * Read-only list iterator over the owner's backing string list, starting at a given position.
 * Navigation calls go straight to that list's own iterator, and every mutating call throws.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListViewIterator implements ListIterator {
    public final ListIterator<String> delegate;

    public final RandomAccessListMarker owner;
    public final int startIndex;


    public StringListViewIterator(RandomAccessListMarker owner, int startIndex) {
        this.owner = owner;
        this.startIndex = startIndex;
        // The delegate is created once here, so a start index outside the backing list's bounds
        // fails at construction, because listIterator throws IndexOutOfBoundsException.
        this.delegate = RandomAccessListMarker.getBackingList(owner).listIterator(startIndex);
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    /**
     * Mutations are refused so the view cannot change the backing list.
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object next() {
        return this.delegate.next();
    }

    @Override
    public final Object previous() {
        return this.delegate.previous();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
