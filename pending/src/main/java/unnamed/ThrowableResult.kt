package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

public open class ThrowableResult(@JvmField public val cause: Throwable, handled: Boolean = false) {

        /**
         * Must stay a volatile Int named _handled, because handledUpdater finds it by that name.
         */
        @Volatile
        private var _handled = if (handled) 1 else 0 // 0 - not handled | 1 - handled

        public val isHandled: Boolean get() = _handled != 0

        /**
         * Tries to mark this result as [handled][isHandled]
         * Returns `true` if was not handled before, `false` otherwise.
         */
        public fun tryMarkHandled(): Boolean {
            // The 0→1 swap succeeds only once, so exactly one caller gets true; later calls get
            // false.
            val wasHandled = handledUpdater.compareAndSet(this, 0, 1)
            return wasHandled
        }

        public override fun toString(): String = "${wv0.a(this)}[$cause]"

        private companion object {

            val handledUpdater = AtomicIntegerFieldUpdater.newUpdater(ThrowableResult::class.java, "_handled")
        }
    }
