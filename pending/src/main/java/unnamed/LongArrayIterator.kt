/*
 * Walks a LongArray in order as a primitive LongIterator; reading past the end throws
 * NoSuchElementException and leaves the index where it was.
 */
package unnamed

import java.util.NoSuchElementException

class LongArrayIterator(private val array: LongArray) : LongIterator() {
    private var index = 0
    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextLong(): Long {
        return try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment so that a failed read does not move the index past the
            // array size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
