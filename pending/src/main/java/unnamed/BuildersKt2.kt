package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs [block] in a new scope bound to the caller's context and returns its result.
 */
public suspend fun <R> withScope(block: suspend fk0.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val coroutine = ScopeBlockCoroutine(uCont.context, uCont)
        // Yields the result directly if block finishes without suspending; otherwise the caller
        // suspends and resumes through uCont.
        startBlockOrReturn(coroutine, coroutine, block)
    }

/**
 * Creates a scope job, optionally attached to [parent].
 */
public fun createScope(parent: Job2? = null): KmpOutput {
    return ScopeImpl(parent)
}
