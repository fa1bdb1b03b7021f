/*
 * Connects a Deferred to a continuation: run calls deferred.get(), then resumes with the value,
 * cancels on CancellationException, or resumes with the failure.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException

/**
 * Runnable that resolves or rejects provided [continuation] when [deferred] completes.
 */
internal class DeferredCompletionTask(
    private val continuation: CancellableContinuation<Any>,
    private val deferred: Deferred<Any>
) : Runnable {
    override fun run() {
        try {
            continuation.resumeWith(Result.success(deferred.get()))
        } catch (ex: Throwable) {
            // Unwraps one level, so the wrapped cause reaches the continuation; an exception
            // without a cause passes through as is.
            val newEx = ex.cause ?: ex
            // Tests the original exception rather than newEx.
            if (ex is CancellationException) {
                continuation.cancel(newEx)
            } else {
                continuation.resumeWithException(newEx)
            }
        }
    }
}
