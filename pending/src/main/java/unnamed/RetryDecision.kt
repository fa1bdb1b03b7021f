/*
 * Declares two separate marker objects, each made by ng5 with its own name.
 */
package unnamed

@JvmField
val NO_DECISION: Any = ng5("NO_DECISION")

@JvmField
val RETRY_ATOMIC: Any = ng5("RETRY_ATOMIC")
