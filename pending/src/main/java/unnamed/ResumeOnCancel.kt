/*
 * Cancel handler that resumes a waiting continuation with the job's final state. A failed job
 * resumes it with its cause; any other state resumes it with the unwrapped value.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResumeOnCancel<T>(delegate: Continuation<T>) : CancelHandler() {
    @Suppress("UNCHECKED_CAST")
    private val continuation = delegate as Continuation<Any?>

    override fun invoke(cause: Throwable?) {
        val token = job.state
        when (token) {
            is CompletedExceptionally -> continuation.resumeWithException(token.cause)
            else -> continuation.resume(unwrapState(token))
        }
    }
}
