/*
 * Wraps a continuation so that each resume runs with that continuation's thread context in place.
 * It can hold one saved context and old-value pair: saveThreadContext stores it, resumeWith
 * restores and drops it before resuming, and clearThreadContext drops it and tells the caller
 * whether it was there. The caller then knows whether it must restore the context itself.
 */
package unnamed

internal class UndispatchedCoroutine<in T>(
    context: CoroutineContext,
    uCont: Continuation2<T>
) : ScopeCoroutine<T>(if (context[EmptyCoroutineContext2] == null) context + EmptyCoroutineContext2 else context, uCont) {
    private var savedContext: CoroutineContext? = null
    private var savedOldValue: Any? = null

    override fun resumeWith(result: Any?) {
        // Restore a previously saved thread context before resuming
        val savedContext = savedContext
        // The saved pair is restored and then cleared, so it is restored at most once.
        if (savedContext != null) {
            restoreThreadContext(savedContext, savedOldValue)
            this.savedContext = null
            this.savedOldValue = null
        }
        val resultState = recoverResult(result, uCont)
        val uCont = uCont
        val resumeContext = uCont.context
        val oldValue = updateThreadContext(resumeContext, null)
        var undispatchedCompletion: UndispatchedCoroutine<*>? = null
        if (oldValue !== NO_THREAD_ELEMENTS) {
            undispatchedCompletion = updateUndispatchedCompletion(uCont, resumeContext, oldValue)
        }
        try {
            this.uCont.resumeWith(resultState)
        } finally {
            // Same rule as in resumeCancellableWith: restore here unless a completion that still
            // held a saved context took over that job.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(resumeContext, oldValue)
            }
        }
    }

    fun saveThreadContext(context: CoroutineContext, oldValue: Any?) {
        savedContext = context
        savedOldValue = oldValue
    }

    // Returns true if a saved thread context was present and has been cleared
    fun clearThreadContext(): Boolean {
        // Returns false when nothing was saved, which tells the caller to restore the context
        // itself.
        if (savedContext == null) return false
        savedContext = null
        savedOldValue = null
        return true
    }
}
