package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Operation whose outcome is settled once: the first decision made wins and every later call sees it.
 */
@Suppress("DEPRECATION")
abstract class ConsensusOperation<T : Any> : OperationDescriptor() {
    /** Holds the decision once one has been made. */
    @Volatile
    private var _consensus: Any? = RetryDecision.NO_DECISION

    final override fun perform(affected: Any?): Any? {
        // fast path, check state
        var decision = _consensus
        // prepare runs only while undecided. Racing threads may each run it, but decide keeps a
        // single winner.
        if (decision === RetryDecision.NO_DECISION) {
            decision = decide(prepare(affected as T))
        }
        // complete runs on every call with the settled decision, even when another thread made it.
        complete(affected as T, decision)
        return decision
    }

    override fun asOperation(): ConsensusOperation<*> = this

    open val priority: Long get() = 0

    abstract fun prepare(affected: T): Any?

    abstract fun complete(affected: T, failure: Any?)

    /**
     * Performs the consensus and uses [AtomicReferenceFieldUpdater] as a synchronization point.
     */
    fun decide(decision: Any?): Any? {
        // consult with current decision
        val current = _consensus
        if (current !== RetryDecision.NO_DECISION) return current
        // decide
        if (consensusUpdater.compareAndSet(this, RetryDecision.NO_DECISION, decision)) return decision
        return _consensus
    }

    companion object {

        /**
         * The field name must match _consensus, which must stay volatile, or newUpdater throws
         * when the class initializes.
         */
        private val consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(
            ConsensusOperation::class.java, Any::class.java, "_consensus"
        )
    }

}
