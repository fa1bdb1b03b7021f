/*
 * Keeps one ObjectIterator and one ObjectIterable, made once at class load, and returns those same
 * shared instances on every call, cast unchecked to the caller's type.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterables {

    private static final Iterator<Object> EMPTY_ITERATOR = new ObjectIterator();

    private static final Iterable<Object> EMPTY_ITERABLE =
            new ObjectIterable();

    public static <T> Iterable<T> emptyIterable() {
        return (Iterable<T>) EMPTY_ITERABLE;
    }

    public static Iterator emptyIterator() {
        return EMPTY_ITERATOR;
    }
}
