/*
 * Bidirectional read-only list iterator: subclasses supply get(index) and this class keeps a
 * cursor from 0 to size.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends ReadOnlyListIterator {
   private final int size;
   private int position;

   public IndexedListIterator(int size, int position) {
      // The starting cursor is checked against size before it is stored.
      IndexPreconditions.checkPositionIndex(position, size, "index");
      this.size = size;
      this.position = position;
   }

   public abstract Object get(int index);

   @Override
   public final boolean hasNext() {
      return this.position < this.size;
   }

   @Override
   public final Object next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         // Reads at the cursor, then moves past it; previous() decrements first, so next then
         // previous returns the same element.
         return this.get(this.position++);
      }
   }

   @Override
   public final int nextIndex() {
      return this.position;
   }

   @Override
   public final boolean hasPrevious() {
      return this.position > 0;
   }

   @Override
   public final Object previous() {
      if (!this.hasPrevious()) {
         throw new NoSuchElementException();
      } else {
         return this.get(--this.position);
      }
   }

   @Override
   public final int previousIndex() {
      // Gives -1 when the cursor is at the start.
      return this.position - 1;
   }
}
