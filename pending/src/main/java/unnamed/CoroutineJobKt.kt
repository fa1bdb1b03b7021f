package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Creates a new job with the given [parent].
 */
public fun createJob(parent: Job2? = null): CoroutineMarker = ExceptionHandlingNode(parent)

/**
 * Cancels the job of this context with an optional cancellation [cause]. No-op when there is no job in this context.
 */
public fun CoroutineContext.cancelContextJob(cause: CancellationException? = null) {
    // A context with no Job2 element yields null here, so nothing is cancelled.
    this[Job2]?.cancel(cause)
}

/**
 * Ensures that the job of this context is active. No-op when there is no job in this context.
 */
public fun CoroutineContext.ensureContextJobActive() {
    this[Job2]?.ensureJobActive()
}

/**
 * Ensures that current job is active. Throws its [CancellationException] if the job is not active.
 */
public fun Job2.ensureJobActive(): Unit {
    // Throws the job's own cancellationException rather than creating a new one.
    if (!isActive) throw cancellationException
}
