/*
 * A Unit coroutine that passes its uncaught job exceptions to the context's coroutine exception
 * handling.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

@OptIn(InternalCoroutinesApi::class)
internal open class ExceptionAwareJob(
    parentContext: CoroutineContext,
    active: Boolean
) : AbstractCoroutine<Unit>(
    parentContext,
    true,
    active
) {
    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        // Returning true marks the exception as handled.
        return true
    }
}
