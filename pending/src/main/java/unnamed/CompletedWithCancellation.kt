/*
 * Pairs a result value with a handler that takes the cancellation cause as a Throwable.
 */
package unnamed

internal data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit
)
