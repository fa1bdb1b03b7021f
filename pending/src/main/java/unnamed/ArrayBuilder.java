/*
 * Collects objects into a growable array, one at a time through add or in bulk through addAll. A
 * Collection source has its space reserved up front, and one that is an ArrayCopyableCollection
 * writes itself straight into the array. ensureCapacity grows the array when it is too small; if
 * the shared flag is set, it clones the array before the next write so the shared copy stays
 * unchanged.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public class ArrayBuilder extends BuilderBase {
   public boolean shared;
   public Object[] elements = new Object[4];
   public int size = 0;

   @Override
   public BuilderBase addElement(Object element) {
      throw null;
   }

   public final ArrayBuilder add(Object element) {
      // Dereferences element so that a null element throws NullPointerException before anything is
      // stored.
      element.getClass();
      // Besides making room, this clones a shared array before the write below.
      this.ensureCapacity(this.size + 1);
      Object[] target = this.elements;
      int index = this.size++;
      target[index] = element;
      return this;
   }

   public final BuilderBase addAll(Iterable iterable) {
      if (iterable instanceof Collection) {
         Collection collection = (Collection)iterable;
         this.ensureCapacity(this.size + collection.size());
         if (iterable instanceof ArrayCopyableCollection) {
            // copyIntoArray writes from index size onward and returns the new size; the capacity
            // for it was reserved just above.
            this.size = ((ArrayCopyableCollection)iterable).copyIntoArray(this.elements, this.size);
            return this;
         }
      }

      for(Object element : iterable) {
         this.addElement(element);
      }

      return this;
   }

   public final void ensureCapacity(int minCapacity) {
      Object[] current = this.elements;
      int capacity = current.length;
      if (capacity < minCapacity) {
         // Grow by half plus one, or to the next power of two if that is not enough.
         capacity += (capacity >> 1) + 1;
         if (capacity < minCapacity) {
            // For example, with capacity 4 and minCapacity 20: 4 + 3 = 7 is too small,
            // highestOneBit(19) = 16, so capacity becomes 32.
            minCapacity = Integer.highestOneBit(minCapacity - 1);
            capacity = minCapacity + minCapacity;
         }

         minCapacity = capacity;
         // A negative capacity means the int overflowed, so the size is clamped to
         // Integer.MAX_VALUE.
         if (capacity < 0) {
            minCapacity = Integer.MAX_VALUE;
         }

         this.elements = Arrays.copyOf(current, minCapacity);
         this.shared = false;
      } else if (this.shared) {
         // Copy on write when the array is shared.
         this.elements = (Object[])current.clone();
         this.shared = false;
      }

   }

   public ArrayBuilder(int expectedSize) {
   }
}
