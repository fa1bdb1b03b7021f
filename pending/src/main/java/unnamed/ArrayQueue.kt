/*
 * A growable first-in first-out queue kept in a circular array whose size stays a power of two, so
 * indices wrap with a bit mask. addLast writes at tail and calls grow as soon as tail catches up
 * with head; removeFirstOrNull reads and clears the slot at head.
 */
package unnamed

internal open class ArrayQueue<T> {
    private var elements = arrayOfNulls<Any>(16)
    private var head = 0
    private var tail = 0
    fun addLast(
        element: T
    ) {
        elements[tail] = element
        // The mask wraps the index: with 16 slots, tail 15 becomes 0.
        tail = tail + 1 and elements.size - 1
        if (tail == head) grow()
    }

    // Doubles the capacity and moves the elements so that head starts at index 0
    fun grow() {
        val oldSize = elements.size
        val newSize = oldSize shl 1
        val copy = arrayOfNulls<Any>(newSize)
        elements.copyInto(
            destination = copy,
            startIndex = head
        )
        elements.copyInto(
            destination = copy,
            destinationOffset = oldSize - head,
            endIndex = head
        )
        elements = copy
        head = 0
        tail = oldSize
    }

    fun removeFirstOrNull(): T? {
        if (head == tail) return null
        val element = elements[head]
        elements[head] = null
        head = head + 1 and elements.size - 1
        @Suppress("UNCHECKED_CAST")
        return element as T
    }

    val isEmpty: Boolean get() = head == tail
}
