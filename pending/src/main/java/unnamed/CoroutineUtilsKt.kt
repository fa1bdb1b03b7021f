package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

/**
 * Dispatches [continuation] with [Unit]; if that fails, [completion] is resumed with the exception.
 */
internal fun startUnitCoroutine(
    continuation: Continuation<Unit>,
    completion: Continuation<*>,
) {
    // Exceptions thrown while dispatching go to completion instead of the caller.
    try {
        continuation
            .intercepted()
            .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // An exception thrown by completion itself is not caught and reaches the caller.
        completion.resumeWith(Result.failure(e))
    }
}

/**
 * Creates a coroutine from [block] and dispatches it; if starting fails, [completion] is resumed with the exception.
 */
internal fun <T> startCoroutineCatching(
    block: suspend () -> T,
    completion: Continuation<T>,
) {
    try {
        // The coroutine reports its result or failure to completion; creating it runs none of
        // block yet.
        val createCoroutineUnintercepted = block.createCoroutineUnintercepted(
            completion
        )
        createCoroutineUnintercepted
            .intercepted()
            .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // Covers failures in both creating and dispatching the coroutine.
        completion.resumeWithException(e)
    }
}


/**
 * Creates a coroutine from [block] with [receiver] and dispatches it, passing [onCancellation] on;
 * if starting fails, [completion] is resumed with the exception.
 */
internal fun <R, T> startReceiverCoroutine(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null,
) {
    try {
        val createCoroutineUnintercepted = block.createCoroutineUnintercepted(
            receiver,
            completion
        )
        // onCancellation is passed through unchanged; null means no cancellation handler is
        // attached.
        createCoroutineUnintercepted
            .intercepted()
            .resumeCancellableWith(
                Result.success(Unit),
                onCancellation
            )
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}
