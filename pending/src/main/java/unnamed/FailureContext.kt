/*
 * Carries a Throwable in a coroutine context, found through its companion key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class FailureContext(@JvmField val exception: Throwable) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> = Key
    companion object Key : CoroutineContext.Key<FailureContext>
}
