/*
 * Lets the wrapped sequence be iterated once; any later iterator() call throws
 * IllegalStateException.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class OneShotSequence<T>(
    sequence: Sequence<T>,
) : Sequence<T> {
    private val sequenceRef = AtomicReference(sequence)

    override fun iterator(): Iterator<T> {
        // The atomic swap ensures concurrent callers cannot both obtain the sequence.
        val sequence = sequenceRef.getAndSet(null)
        return checkNotNull(sequence) {
            "This sequence can be consumed only once."
        }.iterator()
    }
}
