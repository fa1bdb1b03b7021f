package unnamed

private val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")
private val LIST_EMPTY: Any = Symbol("LIST_EMPTY")

/**
 * The same instance is returned on every call, so callers can compare it by identity.
 */
fun conditionFalse(): Any = CONDITION_FALSE

// A wrapper yields the node it holds; anything else is taken as a node itself.
fun Any?.unwrapCause(): kotlinx.coroutines.internal.a? = (this as? CancelWrapper)?.cause ?: this as kotlinx.coroutines.internal.a?
