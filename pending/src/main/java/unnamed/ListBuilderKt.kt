package unnamed

import java.util.Arrays
import java.util.Collections

/**
 * Only lists made by createListBuilder work here; any other List fails the cast with
 * ClassCastException.
 */
fun <E> build(builder: List<E>): List<E> {
    return (builder as ArrayListBuilder<E>).build();
}

internal fun <E> createListBuilder(): List<E> {
    return ArrayListBuilder<E>();
}

/**
 * The returned list is immutable, so add or set throws.
 */
public fun <T> listOfOne(element: T): List<T> = Collections.singletonList(element)

// Varargs arrays that already are Object[] are returned as they are; all others are copied.
fun <T> Array<out T>.copyToArrayOfAny(isVarargs: Boolean): Array<out Any?> =
    if (isVarargs && this.javaClass == Array<Any?>::class.java)
        (this as Array<out Any?>) else
        Arrays.copyOf(this, size, Array<Any?>::class.java)
