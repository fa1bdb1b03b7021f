/*
 * Adapts a mutable list to FixedSizeList by passing each access to the delegate after mapping its
 * index through IndexTransform, while size comes straight from the delegate.
 */
package unnamed

class FixedSizeListWrapper<T>(private val delegate: MutableList<T>) : FixedSizeList<T>() {
    override fun get(index: Int): T {
        return delegate[IndexTransform.elementIndex(this, index)]
    }

    override fun set(index: Int, element: T): T {
        return delegate.set(IndexTransform.elementIndex(this, index), element)
    }

    /**
     * Insertion maps the index with insertionIndex, unlike get, set and removeAt, which use
     * elementIndex.
     */
    override fun add(index: Int, element: T) {
        delegate.add(IndexTransform.insertionIndex(this, index), element)
    }

    override val size: Int
        get() = delegate.size

    override fun clear() {
        delegate.clear()
    }

    override fun removeAt(index: Int): T {
        return delegate.removeAt(IndexTransform.elementIndex(this, index))
    }
}
