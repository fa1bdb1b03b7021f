/*
 * Lazily computes value from the initializer on first read and caches it, so later reads return
 * without taking the lock.
 */
package unnamed

import java.io.Serializable

class SafeLazy<out T>(initializer: cq1<T>, lock: Any? = null) : wy2<T>, Serializable {
    private var initializer: cq1<T>? = initializer

    @Volatile
    private var _value: Any? = i06.a
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== i06.a) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            // Checks again under the lock because another thread may have stored a result after
            // the unlocked check.
            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== i06.a) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!.g()
                    _value = typedValue
                    // Releases the initializer once a result is stored; if g() throws, this is
                    // skipped and the next read retries.
                    initializer = null
                    typedValue
                }
            }
        }

    fun isInitialized(): Boolean = _value !== i06.a

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

}
