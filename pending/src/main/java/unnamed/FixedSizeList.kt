/*
 * An abstract list on AbstractList whose subclasses must supply removeAt and size.
 */
package unnamed

abstract class FixedSizeList<E> : java.util.AbstractList<E>(), MutableList<E> {
    abstract override fun removeAt(index: Int): E

    abstract override val size: Int

}
