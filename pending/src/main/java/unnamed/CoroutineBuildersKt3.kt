package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public fun <T> fk0.a(
    context: CoroutineContext = j71.a,
    start: jk0 = jk0.DEFAULT,
    block: suspend fk0.() -> T
): ValueSource<T> {
    val newContext = bk0.c(this, context)
    // A lazy start selects a different coroutine type than the eager default.
    val coroutine = if (start.isLazy)
        az2(newContext, block) else
        zy0<T>(newContext, true)
    coroutine.K0(start, coroutine, block)
    return coroutine
}

public fun fk0.c(
    context: CoroutineContext = j71.a,
    start: jk0 = jk0.DEFAULT,
    block: suspend fk0.() -> Unit
): yq2 {
    val newContext = bk0.c(this, context)
    // Same choice as above, for Unit blocks that return a job instead of a value.
    val coroutine = if (start.isLazy) LazyExceptionAwareJob(newContext, block) else ExceptionAwareJob(newContext, true)
    coroutine.K0(start, coroutine, block)
    return coroutine
}

private const val UNDECIDED: Int = 0

private const val SUSPENDED: Int = 1

private const val RESUMED: Int = 2

/**
 * Runs block with the merged context and returns its result to the caller. It takes the cheapest
 * of three paths.
 */
public suspend fun <T> e(
    context: CoroutineContext,
    block: suspend fk0.() -> T
): T {
    return suspendCoroutineUninterceptedOrReturn sc@ { uCont ->
        // compute new context
        val oldContext = uCont.context
        // Elements of context override same-key elements of the caller's context.
        val newContext = oldContext + context
        dr2.e(newContext)

        // fast path #1 -- new context is the same as the old one (nothing changes)
        if (newContext === oldContext) {
            val coroutine = ux4<T>(newContext, uCont)
            return@sc t06.c(coroutine, coroutine, block)
        }

        // if the interceptor of newContext equals the old one, then we are not changing it
        val newDispatcher = newContext[mj0.f]
        if (newDispatcher == oldContext[mj0.f]) {
            val coroutine = s06<T>(newContext, uCont)
            // only update thread context on fast-path
            val oldThreadState = el5.c(newContext, null)
            // The finally block restores the previous thread state even if block throws.
            try {
                return@sc t06.c(coroutine, coroutine, block)
            } finally {
                el5.a(newContext, oldThreadState)
            }
        }
        // slowest path -- full new coroutine
        val coroutine = t31<T>(newContext, uCont)
        d10.d(block, coroutine, coroutine, null, 4, null)
        return@sc coroutine.M0()
    }
}
