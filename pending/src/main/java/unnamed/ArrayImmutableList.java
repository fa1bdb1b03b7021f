/*
 * Immutable list over the first length slots of an Object array, starting at index zero; getSize,
 * getOffset and getArray expose that range so callers can read the array directly, and copyInto
 * bulk-copies it.
 */
package unnamed;

public final class ArrayImmutableList extends ImmutableListBase {

   private final transient int length;
   public final transient Object[] elements;
   public static final ImmutableListBase EMPTY = new ArrayImmutableList(new Object[0], 0);

   @Override
   public final Object get(int index0) {
      // Bounds come from length, not elements.length, so the array may hold unused trailing slots.
      IndexChecks.checkIndex(index0, this.length, "index");
      Object element = this.elements[index0];
      // Throws NullPointerException for a null slot.
      element.getClass();
      return element;
   }

   public ArrayImmutableList(Object[] elements, int length) {
      this.elements = elements;
      this.length = length;
   }

   @Override
   public final int copyInto(Object[] dst, int offset) {
      System.arraycopy(this.elements, 0, dst, offset, this.length);
      // Returns the next free position, e.g. offset 4 with length 3 gives 7.
      return offset + this.length;
   }

   @Override
   public final int getSize() {
      return this.length;
   }

   @Override
   public final int getOffset() {
      return 0;
   }

   @Override
   public final Object[] getArray() {
      return this.elements;
   }

   @Override
   public final int size() {
      return this.length;
   }
}
