/*
 * Each iteration calls the factory afresh, so indices restart at zero.
 */
package unnamed

class ResettableIterable<T>(private val iteratorFactory: () -> Iterator<T>) :
    Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> = iteratorFactory().withIndex()
}
