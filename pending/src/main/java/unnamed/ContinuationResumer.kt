/*
 * Resumes the suspended coroutine with Unit whenever the completion handler reports cancellation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ContinuationResumer(private val continuation: Continuation<Unit>) : CompletionHandler() {
    override fun onCancellation(cause: Throwable?) {
        continuation.resume(Unit)
    }
}
