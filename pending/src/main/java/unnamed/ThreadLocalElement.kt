/*
 * Carries a thread-local value in a coroutine context. initialState swaps that value into the
 * ThreadLocal and returns the previous value, which restoreState must later put back, so the two
 * calls are meant to be paired.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class ThreadLocalElement<T>(private val value: T, private val threadLocal: ThreadLocal<T>) : StateHolder<T> {

    /**
     * Both get and minusKey match only against this key.
     */
    override val key: CoroutineContext.Key<*> = ThreadLocalKey(threadLocal)

    // Installs this element's value and hands back the previous one for restoreState.
    override fun initialState(context: CoroutineContext): T {
        val oldState = threadLocal.get()
        threadLocal.set(value)
        return oldState
    }

    override fun restoreState(context: CoroutineContext, oldState: T) {
        threadLocal.set(oldState)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (this.key == key) this as E else null

    /**
     * Removing its own key leaves an empty context, and any other key leaves this element
     * unchanged.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (this.key == key) EmptyCoroutineContext else this

    override fun toString(): String = "ThreadLocal(value=$value, threadLocal = $threadLocal)"
}
