/*
 * Extends Continuation with cancellation, a completion flag, completion handlers and resumption
 * through a dispatcher; DeferredCompletionTask resumes or cancels one of these.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Cancellable [Continuation] that has [invokeOnCompletion] handler.
 */
internal interface CancellableContinuation<T> : Continuation<T> {
    fun tryResumeWithException(exception: Throwable): Any?
    fun cancel(cause: Throwable?): Boolean
    val isCompleted: Boolean
    fun invokeOnCompletion(handler: (Throwable?) -> Unit)
    fun CoroutineDispatcher.resumeWithValue(value: T)
    fun completeResume(token: Any)
}
