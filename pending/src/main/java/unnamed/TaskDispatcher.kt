/*
 * A base coroutine dispatcher. It registers as the context's continuation interceptor and wraps
 * each intercepted continuation in a DispatchedContinuation tied to itself. Subclasses supply
 * dispatch.
 */
package unnamed

abstract class TaskDispatcher : AbstractContextElement(ContinuationInterceptor), ContinuationInterceptor {

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Returns true unless a subclass overrides it.
     */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean = true


    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
            DispatchedContinuation(this, continuation)

    /**
     * Assumes every released continuation came from interceptContinuation. Any other type throws
     * ClassCastException.
     */
    override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as DispatchedContinuation<*>).s()
    }

    override fun toString(): String = "${this.simpleClassName}@${this.identityHexAddress}"

    // Key that finds a dispatcher among context elements registered under the interceptor key.
    public companion object Key : AbstractContextElementKey<ContinuationInterceptor, TaskDispatcher>(ContinuationInterceptor.Key, {
        it as? TaskDispatcher
    })
}
