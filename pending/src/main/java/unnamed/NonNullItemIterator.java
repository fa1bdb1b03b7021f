/*
 * Iterates over the positions of the non-null items in an ArrayValue, returning each index as a
 * NumberValue rather than the item itself. The nextIndex field marks where the next scan starts.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class NonNullItemIterator implements Iterator {
    private final ArrayValue array;
    private int nextIndex = 0;

    public NonNullItemIterator(ArrayValue array_) {
        this.array = array_;
    }

    @Override
    public final boolean hasNext() {
        // The scan ahead leaves nextIndex unchanged, so next rescans the same null gap.
        for (int i = this.nextIndex; i < ArrayValue.getItems(array).size(); i++) {
            if (ArrayValue.getItems(this.array).get(i) != null) return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (this.nextIndex >= ArrayValue.getItems(this.array).size()) {
            throw new NoSuchElementException();
        }

        for (int i = this.nextIndex; i < ArrayValue.getItems(this.array).size(); i++) {
            if (ArrayValue.getItems(this.array).get(i) != null) {
                this.nextIndex = i;
                // Returns the found index and moves nextIndex past it; for example, items [a,
                // null, b] yield 0 and then 2.
                return new NumberValue((double) nextIndex++);
            }
        }

        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
