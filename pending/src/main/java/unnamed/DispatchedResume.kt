/*
 * Resumes a continuation with a result, either through its dispatcher or straight away on the
 * current thread. For a DispatchedContinuation the result is first turned into a state; when
 * dispatch is needed, that state and mode 1 are stored and the continuation goes to the
 * dispatcher. Otherwise it is queued on an active unconfined event loop, or run inline while the
 * loop's use count is raised. Inline runs check the job for cancellation, swap the thread context
 * around the resume, and drain queued unconfined events. Any other continuation type is resumed
 * directly.
 */
package unnamed

private val UNDEFINED = Symbol("UNDEFINED")

@JvmField
internal val REUSABLE_CLAIMED = Symbol("REUSABLE_CLAIMED")

public fun <T> Continuation2<T>.resumeCancellableWith(
    result: Result<T>,
    onCancellation: UnaryFunction<Throwable, Unit>? = null
) {
    when (this) {
        is DispatchedContinuation -> {
            val state = result.toState(onCancellation)
            if (dispatcher.isDispatchNeeded(context)) {
                // The state and mode are set on the continuation before it goes to the dispatcher,
                // so they are in place when it runs.
                _state = state
                resumeMode = 1
                dispatcher.dispatch(context, this)
            } else {
                // Resume on the current thread's event loop
                val eventLoop = ThreadLocalEventLoop.eventLoop
                // If the loop is already running unconfined work, this continuation is queued on
                // it instead of being resumed inline.
                if (eventLoop.isUnconfinedLoopActive) {
                    _state = state
                    resumeMode = 1
                    eventLoop.dispatchUnconfined(this)
                } else {
                    // Paired with decrementUseCount in the finally block, so the count stays
                    // balanced even when the resume throws.
                    eventLoop.incrementUseCount(true)
                    try {
                        val job = context[Job2.Key]
                        val cancelled: Boolean
                        // An inactive job turns the resume into a failure with the job's
                        // cancellation exception, and the flag skips the normal resume below.
                        if (job != null && !job.isActive) {
                            val cause = job.getCancellationException()
                            cancelCompletedResult(state, cause)
                            resumeWith(Result.failure(cause))
                            cancelled = true
                        } else {
                            cancelled = false
                        }
                        if (!cancelled) {
                            val undispatchedContinuation = continuation
                            val continuationContext = undispatchedContinuation.context
                            // If the context has thread elements, an UndispatchedCoroutine may
                            // take over restoring them; the old value is restored here only when
                            // there is none or its clearThreadContext returns true.
                            val oldValue = updateThreadContext(continuationContext, countOrElement)
                            val undispatchedCompletion: UndispatchedCoroutine<*>? =
                                if (oldValue !== NO_THREAD_ELEMENTS) {
                                    updateUndispatchedCompletion(undispatchedContinuation, continuationContext, oldValue)
                                } else {
                                    null
                                }
                            try {
                                continuation.resumeWith(result)
                            } finally {
                                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                                    restoreThreadContext(continuationContext, oldValue)
                                }
                            }
                        }
                        // Runs queued unconfined events, including any the resume just queued,
                        // until processUnconfinedEvent returns false.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (e: Throwable) {
                        // Any throwable from the inline path goes to handleFatalException instead
                        // of propagating to the caller.
                        handleFatalException(e, null)
                    } finally {
                        eventLoop.decrementUseCount(true)
                    }
                }
            }
        }
        else -> resumeWith(result)
    }
}
