package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor

suspend fun delay(timeMillis: Long) {
    if (timeMillis <= 0) return // don't delay
    // Suspends until the scheduler resumes the continuation or the coroutine is cancelled.
    return suspendCancellableCoroutine sc@ { cont: CancellableContinuation<Unit> ->
        // an infinite delay is never scheduled and only ends on cancellation
        if (timeMillis < Long.MAX_VALUE) {
            cont.context.delay.scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}

/**
 * Falls back to DefaultDelay when the dispatcher does not implement Delay.
 */
val CoroutineContext.delay: Delay get() = get(ContinuationInterceptor) as? Delay ?: DefaultDelay
