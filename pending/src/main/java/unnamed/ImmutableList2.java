/*
 * Read-only random-access list base that builds search, iteration, equality and hashing on size()
 * and get(i), which subclasses supply. The factories send length 0 to the shared
 * ImmutableObjectList.EMPTY and wrap anything longer in an ImmutableObjectList. The index-based
 * mutators throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList2<E> extends ImmutableCollection2<E> implements List<E>, RandomAccess {
    public static final int START = 0;

    /**
     * Only the first length slots of elements belong to the list; length 0 returns the shared
     * empty list whatever the array holds.
     */
    public static <E> ImmutableList2<E> fromArray(Object[] elements, int length) {
        return length == 0
                ? ImmutableObjectList.EMPTY
                : new ImmutableObjectList<>(elements, length);
    }

    public static <E> ImmutableList2<E> of(
            E e1, E e2, E e3, E e4, E e5, E e6, E e7, E e8, E e9) {
        Object[] array = new Object[9];
        array[0] = e1;
        array[1] = e2;
        array[2] = e3;
        array[3] = e4;
        array[4] = e5;
        array[5] = e6;
        array[6] = e7;
        array[7] = e8;
        array[8] = e9;
        ArrayElementChecks.checkElements(array, 9);
        return fromArray(array, 9);
    }

    @Override
    public final int indexOf(Object o) {
        // A null argument is never searched for, so indexOf(null) is -1 and contains(null) is
        // false.
        if (o == null) {
            return -1;
        }
        int size = size();
        for (int i = START; i < size; i++) {
            if (o.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o == null) {
            return -1;
        }
        // Scans from the end so the highest matching index wins; for [a, b, a], lastIndexOf(a) is
        // 2.
        for (int i = size() - 1; i >= 0; i--) {
            if (o.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Writes the elements into dst from dstOff on and returns the next free slot; size 3 at dstOff
     * 2 fills slots 2 to 4 and returns 5, so dst needs that much room.
     */
    @Override
    public int copyIntoArray(Object[] dst, int dstOff) {
        int size = this.size();
        for (int i = 0; i < size; i++) {
            dst[dstOff + i] = get(i);
        }
        return dstOff + size;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final ReadOnlyIterator<E> cursor() {
        return listIterator(START);
    }

    @Override
    public final Iterator<E> iterator() {
        return listIterator(START);
    }

    @Override
    public final ListIterator<E> listIterator() {
        return listIterator(START);
    }

    @Override
    public final ReadOnlyListIterator<E> listIterator(final int index) {

        // index may equal size(), which places the iterator after the last element.
        Checks.checkPositionIndex(index, size(), "index");

        // Empty lists share one iterator instead of allocating a new one.
        if (isEmpty()) {
            return (ReadOnlyListIterator<E>) EMPTY_ITERATOR;
        }
        return new ListIndexIterator<E>(this, index);
    }

    @Override
    public ImmutableList2<E> subList(int fromIndex, int toIndex) {
        Checks.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // The full range returns this list and an empty range the shared empty list; otherwise,
        // e.g. size 5 with 1 to 4, a sublist of length 3 starting at index 1.
        if (length == size()) {
            return this;
        } else if (length == START) {
            return ImmutableObjectList.EMPTY;
        } else {
            return new ImmutableSubList<E>(this, fromIndex, length);
        }
    }

    @Override
    public final int hashCode() {
        // Uses the java.util.List hash formula so equal lists of any type hash alike; for [a, b]
        // the result is 31 * (31 + a.hashCode()) + b.hashCode().
        int hashCode = 1;
        int n = size();
        for (int i = START; i < n; i++) {
            hashCode = 31 * hashCode + get(i).hashCode();
        }
        return hashCode;

    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }

        List<?> that = (List<?>) obj;
        int size = size();
        if (size != that.size()) {
            return false;
        }

        // RandomAccess lists are compared by index; others are walked with paired iterators,
        // failing if the other list ends early or has elements left over.
        if (that instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!ValueEquality.equal(get(i), that.get(i))) {
                    return false;
                }
            }
            return true;
        } else {
            Iterator<?> it1 = iterator();
            Iterator<?> it2 = that.iterator();
            while (it1.hasNext()) {
                if (!it2.hasNext() || !ValueEquality.equal(it1.next(), it2.next())) {
                    return false;
                }
            }
            return !it2.hasNext();
        }
    }

    private static final ReadOnlyListIterator<Object> EMPTY_ITERATOR = new ListIndexIterator<Object>(ImmutableObjectList.EMPTY, START);

    @Deprecated
    @Override
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean addAll(int index, Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }
}
