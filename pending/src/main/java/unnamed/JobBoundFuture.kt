/*
 * Wraps a settable future whose outcome follows a job: the result is set through setResult, while
 * the job's completion cancels the future on cancellation or fails it with the error's cause. All
 * future methods delegate to the wrapped future.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

internal class JobBoundFuture<R>(
    private val job: Job2,
    private val underlying: SettableResultFuture<R> = SettableResultFuture.create()
) : ListenableFuture<R> {

    init {
        job.invokeOnCompletion { error ->
            if (error == null) {
                // A job that completes normally must already have had its result set, or require
                // throws IllegalArgumentException.
                require(underlying.isDone)
            } else if (error is CancellationException) {
                underlying.cancel(true)
            } else {
                underlying.setException(error.cause ?: error)
            }
        }
    }

    fun setResult(result: R) {
        underlying.set(result)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return underlying.cancel(mayInterruptIfRunning)
    }

    override fun get(): R {
        return underlying.get()
    }

    override fun get(timeout: Long, unit: TimeUnit): R {
        return underlying.get(timeout, unit)
    }

    override fun isCancelled(): Boolean {
        return underlying.isCancelled
    }

    override fun isDone(): Boolean {
        return underlying.isDone
    }

    override fun addListener(runnable: Runnable, executor: Executor) {
        underlying.addListener(runnable, executor)
    }
}
