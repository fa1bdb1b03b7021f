/*
 * Presents the first size slots of a backing Object array as a read-only list and keeps the array
 * exactly as it was passed in, so writes to that array, including through internalArray(), show up
 * in the list.
 */
package unnamed;

public final class ImmutableObjectList extends ImmutableList {
   public static final ImmutableList EMPTY = new ImmutableObjectList(new Object[0], 0);
   public final transient Object[] values;
   private final transient int size;

   public final Object get(int index) {
      // The bound comes from size, not values.length, so any slots past size stay out of reach.
      IndexChecks.checkElementIndex(index, this.size, "index");
      Object element = this.values[index];
      // throws on a null element
      element.getClass();
      return element;
   }

   public ImmutableObjectList(Object[] values, int size) {
      this.values = values;
      this.size = size;
   }

   public final int copyIntoArray(Object[] destination, int offset) {
      System.arraycopy(this.values, 0, destination, offset, this.size);
      // Returns the next free destination index: with offset 3 and size 4, four elements are
      // copied and 7 is returned.
      return offset + this.size;
   }

   public final int endOffset() {
      return this.size;
   }

   public final int startOffset() {
      return 0;
   }

   public final Object[] internalArray() {
      return this.values;
   }

   public final int size() {
      return this.size;
   }
}
