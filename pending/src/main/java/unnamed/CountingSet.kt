/*
 * Abstract set base that leaves the element count to each subclass.
 */
package unnamed

import java.util.AbstractSet

abstract class CountingSet<E> : AbstractSet<E>(), Set<E> {
    abstract override val size: Int
}
