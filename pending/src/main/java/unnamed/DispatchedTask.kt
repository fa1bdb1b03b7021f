/*
 * Runs a dispatched coroutine resumption as a scheduled task. run() takes the pending state from
 * the subclass, sets the continuation's thread context, and resumes the continuation with a value,
 * its exception or a cancellation cause. Subclasses supply the delegate and the state, and may
 * override the unboxing and cancellation hooks. A throwable escaping the resumption, or thrown by
 * the task context's afterTask, is wrapped in CoroutinesInternalError and passed to the context's
 * coroutine exception handler.
 */
package unnamed

abstract class DispatchedTask<in T>(@JvmField public var resumeMode: Int) : ScheduledTask() {
    public abstract fun getDelegate(): Continuation2<T>

    open fun getExceptionalResult(state: Any?): Throwable? {
        // Only a CompletedExceptionally state counts as a failure; any other state, null included,
        // yields null.
        return (state as? CompletedExceptionally)?.cause
    }

    open fun <T> unboxState(state: Any?): T {
        return state as T
    }

    abstract fun takeState(): Any?

    open fun onCancellation(takenState: Any?, cause: Throwable?) {}

    public final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            // The delegate must be a DispatchedContinuation; any other type makes this cast throw,
            // and that lands in the fatal-exception path.
            val delegate = getDelegate() as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val countOrElement = delegate.countOrElement
            val context = continuation.context
            val oldValue = updateThreadContext(context, countOrElement)
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(context, oldValue)
            } else null
            try {
                val context = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                // Cancellation is checked only when the state holds no exception and the resume
                // mode is cancellable, so an exceptional state is delivered as is even if the job
                // is no longer active.
                val job = if (exception == null && resumeMode.isCancellableMode) context[Job] else null
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    if (exception != null) {
                        continuation.resumeWith(Result.failure(exception))
                    } else {
                        continuation.resumeWith(Result.success(unboxState(state)))
                    }

                }
            } finally {
                // an undispatched coroutine may take over restoring the thread context
                if (undispatchedCompletion === null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            val result = runCatching {
                // afterTask runs whether the resumption succeeded or threw, and its own failure is
                // captured here instead of being thrown.
                taskContext.afterTask()
            }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    public fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException == null) return
        // When both fail, the afterTask failure is attached as suppressed and the resumption
        // failure is reported as the cause; when only one fails, that one is the cause.
        if (exception !== null && finallyException != null) {
            exception.addSuppressedSafely(finallyException)
        }
        val cause = exception ?: finallyException!!
        val reason = CoroutinesInternalError(
            "Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause
        )
        getDelegate().context.handleCoroutineException(reason)
    }

}
