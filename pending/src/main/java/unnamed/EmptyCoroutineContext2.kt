/*
 * A singleton coroutine context element that serves as its own key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object EmptyCoroutineContext2 : CoroutineContext.Element,
    CoroutineContext.Key<EmptyCoroutineContext2> {
    override val key: CoroutineContext.Key<*>
        get() = this

}
