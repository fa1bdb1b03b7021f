/*
 * Implements a read-only random-access list entirely on top of a subclass's size() and get(i).
 * Every query, iterator, equality and hash method here is derived from those two calls, and each
 * mutator throws UnsupportedOperationException. The static factories all go through
 * asImmutableList, which hands back the shared empty instance for zero length. listIterator(int)
 * is the single path behind iterator(), unmodifiableIterator() and listIterator(), so the index
 * check happens in one place.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * A random-access {@link List} whose contents never change; every mutating method throws
 * {@link UnsupportedOperationException}.
 */
public abstract class ImmutableList3 extends ImmutableCollection2
    implements List, RandomAccess {

  /**
   * Shared iterator over the empty list, returned for any empty list so that no new iterator is
   * allocated.
   */
  private static final UnmodifiableListIterator emptyListIterator =
      new ListItr(RegularImmutableList2.EMPTY, 0);

  /**
   * Only the first length slots of elements are used; with length 0 the array is ignored and the
   * shared empty list is returned.
   */
  public static ImmutableList3 asImmutableList(Object[] elements, int length) {
    if (length == 0) {
      return RegularImmutableList2.EMPTY;
    }
    return new RegularImmutableList2(elements, length);
  }

  /**
   * Returns an immutable list containing {@code elements}, in order. An immutable collection's
   * list view is reused unless it is only a partial view.
   *
   * @throws NullPointerException if any of {@code elements} is null
   */
  public static ImmutableList3 copyOf(Collection elements) {
    if (elements instanceof ImmutableCollection2) {
      ImmutableList3 list = ((ImmutableCollection2) elements).asList();
      // A partial view, such as a sublist, is flattened through toArray into a new list that holds
      // only its own elements.
      if (list.isPartialView()) {
        Object[] array = list.toArray();
        list = asImmutableList(array, array.length);
      }
      return list;
    }
    // Snapshot first, then scan for nulls before wrapping; for example, [a, null] throws
    // NullPointerException "at index 1".
    Object[] array = elements.toArray();
    int length = array.length;
    for (int i = 0; i < length; i++) {
      if (array[i] == null) {
        throw new NullPointerException("at index " + i);
      }
    }
    return asImmutableList(array, length);
  }

  /**
   * Returns the empty immutable list.
   */
  public static ImmutableList3 of() {
    return RegularImmutableList2.EMPTY;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof List) {
      List that = (List) object;
      int size = size();
      if (size != that.size()) {
        return false;
      }
      // Index-based comparison is used only when the other list declares RandomAccess, since
      // get(i) on a LinkedList would make this loop quadratic.
      if (that instanceof RandomAccess) {
        for (int i = 0; i < size; i++) {
          if (!Objects.equal(get(i), that.get(i))) {
            return false;
          }
        }
      } else {
        // Argument doesn't provide fast get(), so iterate both lists
        Iterator ours = iterator();
        Iterator theirs = that.iterator();
        while (ours.hasNext() && theirs.hasNext()) {
          if (!Objects.equal(ours.next(), theirs.next())) {
            return false;
          }
        }
        // Sizes already matched, so leftover elements mean the other list's iterator yielded a
        // different count than its size() reported.
        if (ours.hasNext() || theirs.hasNext()) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public final ListIterator listIterator() {
    return listIterator(0);
  }

  @Override
  public ImmutableList3 subList(int fromIndex, int toIndex) {
    // Bounds are checked first; on size 5, subList(0,5) returns this, subList(2,2) the empty list,
    // and subList(1,4) a three-element SubList view.
    Checks.checkPositionIndexes(fromIndex, toIndex, size());
    int length = toIndex - fromIndex;
    if (length == size()) {
      return this;
    }
    if (length == 0) {
      return RegularImmutableList2.EMPTY;
    }
    return new SubList(this, fromIndex, length);
  }

  @Override
  public final UnmodifiableListIterator listIterator(int index) {
    // index may equal size(), the position after the last element; on an empty list only 0 passes.
    Checks.checkPositionIndex(index, size(), "index");
    if (isEmpty()) {
      return emptyListIterator;
    }
    return new ListItr(this, index);
  }

  @Override
  public int copyIntoArray(Object[] array, int offset) {
    // Writes size() elements starting at offset and returns the next free slot; for example,
    // offset 2 with size 3 fills slots 2..4 and returns 5.
    int size = size();
    for (int i = 0; i < size; i++) {
      array[offset + i] = get(i);
    }
    return offset + size;
  }

  @Deprecated
  @Override
  public final void add(int index, Object element) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final boolean addAll(int index, Collection newElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean contains(Object object) {
    // Linear scan via indexOf, so a null argument gives false.
    return indexOf(object) >= 0;
  }

  @Override
  @Deprecated
  public final ImmutableList3 asList() {
    return this;
  }

  @Override
  public final UnmodifiableIterator unmodifiableIterator() {
    return listIterator(0);
  }

  @Override
  public final int hashCode() {
    // Follows the List.hashCode formula, starting at 1 and computing 31*h plus each element's
    // hash, so equal lists of other kinds hash alike; for example, [a] gives 31 + a.hashCode().
    int hashCode = 1;
    int n = size();
    for (int i = 0; i < n; i++) {
      hashCode = 31 * hashCode + get(i).hashCode();
    }
    return hashCode;
  }

  @Override
  public final int indexOf(Object object) {
    // A null argument yields -1 without scanning.
    if (object == null) {
      return -1;
    }
    int size = size();
    for (int i = 0; i < size; i++) {
      if (object.equals(get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final Iterator iterator() {
    return listIterator(0);
  }

  @Override
  public final int lastIndexOf(Object object) {
    if (object == null) {
      return -1;
    }
    // Scans from the end so that the highest matching index is returned.
    for (int i = size() - 1; i >= 0; i--) {
      if (object.equals(get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Deprecated
  @Override
  public final Object remove(int index) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final Object set(int index, Object element) {
    throw new UnsupportedOperationException();
  }
}
