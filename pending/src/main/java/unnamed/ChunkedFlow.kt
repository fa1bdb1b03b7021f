/*
 * An item sequence that also offers a chunked view for a size n.
 */
package unnamed

interface ChunkedFlow<T> : ItemSequence<T> {
    fun chunked(n: Int): ItemSequence<T>
}
