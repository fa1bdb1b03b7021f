package unnamed

/**
 * Dispatcher that never needs dispatching; [dispatch] only serves the `yield` function
 * by marking its [YieldContext].
 */
object UnconfinedDispatcher : TaskDispatcher() {
    /**
     * Returning false means callers run blocks in place; dispatch is reached only through yield.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = false
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        val yieldContext = context[YieldContext]
        if (yieldContext != null) {
            // Unconfined dispatcher should only be used by `yield` function
            yieldContext.dispatcherUsed = true
        } else {
            // Without a YieldContext, the call did not come from yield and is rejected.
            throw UnsupportedOperationException("Dispatchers.Unconfined.dispatch function can only be used by the yield function. "
                    + "If you wrap Unconfined dispatcher in your code, make sure you properly delegate "
                    + "isDispatchNeeded and dispatch calls.")
        }
    }
    override fun toString() = "Dispatchers.Unconfined"
}
