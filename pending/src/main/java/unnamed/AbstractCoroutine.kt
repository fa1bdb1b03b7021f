package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

/**
 * Abstract base class for implementation of coroutines.
 *
 * @param parentContext the context of the parent coroutine.
 * @param initParentJob if `true` then the new coroutine takes its parent job from the passed [parentContext].
 * @param active is initial Job's state -- `true` for "active", `false` for "new".
 */
public abstract class AbstractCoroutine<in T>(
    parentContext: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) : JobSupport(active), Continuation<T>, CoroutineScope {

    init {
        // The parent is read from parentContext only when initParentJob is true. Otherwise no
        // parent job is set here.
        if (initParentJob) parentJob = parentContext[Job2]
    }

    /**
     * The context of this coroutine that includes this coroutine as a job.
     */
    public final override val context: CoroutineContext = parentContext + this

    /** @suppress */
    public override val coroutineContext: CoroutineContext get() = context

    /** @suppress */
    public override val isActive: Boolean get() = super.isActive

    // Prefixes the default name with the coroutine name, if the context has one
    override fun nameString(): String {
        // A coroutine named worker gives "worker" in quotes, then a colon, then the default name.
        // With no name, only the default is used.
        val coroutineName = context.coroutineName ?: return super.nameString()
        return "\"$coroutineName\":${super.nameString()}"
    }

    /** @suppress */
    final override fun resumeWith(result: Result<T>) {
        val state = makeCompleting(result.toState())
        // While children are still running, this returns without calling onCompleted.
        if(state === COMPLETING_WAITING_CHILDREN) return
        return onCompleted(state)
    }

    final override fun onCompletionInternal(state: Any?) {
        // Exceptional completion goes to onCancelled. Any other state is cast to T and passed to
        // onSuccess.
        if (state is CompletedExceptionally)
            onCancelled(state.cause, state.handled)
        else
            onSuccess(state as T)
    }

    /**
     * Invoked when this coroutine completes exceptionally with the given [cause].
     */
    protected open fun onCancelled(cause: Throwable, handled: Boolean) {}

    /**
     * Invoked when this coroutine completes successfully with the given [value].
     */
    protected open fun onSuccess(value: T) {}

    /**
     * Invoked with the state reached after this coroutine was resumed.
     */
    open fun onCompleted(state: Any?) {
        afterCompletion(state)
    }

    /**
     * Starts this coroutine.
     */
    public fun <R> startCoroutine(start: CoroutineStart, receiver: R, block: suspend R.() -> T) {
        // The start mode decides whether and how block runs, with receiver as its receiver and
        // this coroutine as its completion.
        start.invoke(block, receiver, this)
    }

    final override fun handleJobException(exception: Throwable) {
        // Exceptions are reported through the handler found in this coroutine's own context.
        handleCoroutineException(context, exception)
    }

    override fun cancellationMessage(): String = "${this.classSimpleName} was cancelled"
}
