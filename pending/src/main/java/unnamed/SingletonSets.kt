/*
 * Returns an immutable set holding exactly one element, which may be null.
 */
package unnamed

import java.util.Collections

fun <T> singletonSet(element: T): Set<T> {
    return Collections.singleton(element)
}
