/*
 * List view over a backing array whose elements are spaced two slots apart from an offset; it
 * stores the array reference without copying it, and its size is fixed at construction.
 */
package unnamed;

public final class ArraySlice extends ImmutableList2 {
  private final transient Object[] elements;
  private final transient int offset;
  private final transient int length;

  public ArraySlice(Object[] elements, int offset, int length) {
    this.elements = elements;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final Object get(int index) {
    Checks.checkElementIndex(index, length, "index");
    // Elements are stored at every second slot after the offset.
    Object element = elements[index + index + offset];
    // Throws NullPointerException when the slot holds null, so get never returns null. Example:
    // index 2 with offset 1 reads slot 5.
    element.getClass();
    return element;
  }

  @Override
  public final int size() {
    return length;
  }
}
