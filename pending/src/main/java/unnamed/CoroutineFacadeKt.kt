/*
 * Top-level wrappers that hand job creation, cancellation and activity checks to other functions,
 * passing their arguments through unchanged.
 */
package unnamed

import java.util.concurrent.CancellationException

public fun createJobHandle(job: Job? = null): SuspendableMarker {
    return createJob(job)
}
public fun cancelJob(context: CoroutineContext, cause: CancellationException? = null) {
    cancelContextJob(context, cause)
}
/**
 * Forwards the context to cancelChildrenOfContext and does nothing else.
 */
public fun completeJob(context: CoroutineContext) {
    cancelChildrenOfContext(context)
}
public fun startJob(job: Job) {
    job.ensureActive()
}
