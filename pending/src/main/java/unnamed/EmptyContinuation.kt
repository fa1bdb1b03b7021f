/*
 * A continuation that ignores every result it is resumed with and reports an empty coroutine
 * context.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal object EmptyContinuation : Continuation<Any> {

	override fun resumeWith(result: Result<Any>) {}

	override val context: CoroutineContext
		get() = EmptyCoroutineContext
}
