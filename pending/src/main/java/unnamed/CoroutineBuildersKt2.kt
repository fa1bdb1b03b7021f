package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

fun <T> runBlocking(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T
): T {
    val currentThread = Thread.currentThread()
    val interceptor = context[ContinuationInterceptor]
    val eventLoop: EventLoop?
    val newContext: CoroutineContext
    // With no interceptor, the thread-local event loop is added to the context, so the coroutine
    // is dispatched on this calling thread while it waits.
    if (interceptor == null) {
        // create or use private event loop if no dispatcher is specified
        eventLoop = ThreadLocalEventLoop.eventLoop
        newContext = GlobalScope.newCoroutineContext(context + eventLoop)
    } else {
        // Use the context's interceptor if it is an event loop to be processed from the context,
        // else the current thread-local event loop, if any (none is created here)
        eventLoop = (interceptor as? EventLoop)?.takeIf { it.shouldBeProcessedFromContext() }
            ?: ThreadLocalEventLoop.currentOrNull()
        newContext = GlobalScope.newCoroutineContext(context)
    }
    // The coroutine keeps the calling thread and event loop so that joinBlocking can wait on this
    // thread for the result.
    val coroutine = BlockingCoroutine<T>(newContext, currentThread, eventLoop)
    coroutine.startCoroutine(CoroutineStart.DEFAULT, coroutine, block)
    return coroutine.joinBlocking()
}
