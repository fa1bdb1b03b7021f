/*
 * Shared no-op handle: it has no parent, ignores refreshes, and always declines child
 * cancellation.
 */
package unnamed

internal object NonDisposableHandle : RefreshListener, ChildJob {
    override val parent: Job2? get() = null
    override fun childCancelled(cause: Throwable): Boolean = false
    override fun onRefresh() {}
    override fun toString(): String = "NonDisposableHandle"
}
