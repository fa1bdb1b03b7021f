/*
 * Keeps a chain of QueueSegment objects and holds the current one in _cur, which the add, close
 * and remove loops read and then act on. When a segment cannot serve a call, the caller moves _cur
 * on to cur.nextSegment() with compare-and-set and retries. A thread that loses that race simply
 * re-reads whichever segment another thread installed.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class LockFreeQueue<E : Any>(singleConsumer: Boolean) {
    @Volatile
    private var _cur: Any = QueueSegment<E>(8, singleConsumer)

    companion object {
        // The updater is typed Any to match the declared type of _cur, and it is what lets all
        // three loops swap segments atomically.
        private val curUpdater: AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any> = Any::class.java.let {
            AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue::class.java, it, "_cur")
        }
    }

    fun addLast(element: E): Boolean {
        while (true) { // lock-free loop on _cur
            val cur = this._cur as QueueSegment<E> // this is always a QueueSegment
            when (cur.tryAdd(element)) {
                0 -> return true
                2 -> return false
                // segment can take no more elements, move on to the next one
                1 -> curUpdater.compareAndSet(this, cur, cur.nextSegment())
            }
        }
    }

    fun close() {
        while (true) { // lock-free loop on _cur
            val cur = this._cur as QueueSegment<E>
            if (cur.tryClose()) return
            curUpdater.compareAndSet(this, cur, cur.nextSegment())
        }
    }

    fun removeFirstOrNull(): E? {
        while (true) { // lock-free loop on _cur
            val cur = this._cur as QueueSegment<E>
            val result = cur.tryRemoveFirst()
            if (result !== QueueSegment.NO_ELEMENT) {
                @Suppress("UNCHECKED_CAST")
                return result as E
            }
            curUpdater.compareAndSet(this, cur, cur.nextSegment())
        }
    }

    val size: Int
        get() = (_cur as QueueSegment<*>).size()
}
