/*
 * Refresh listener that can report a child's cancellation and exposes an optional parent Job.
 */
package unnamed

interface ChildJob : RefreshListener {

    fun childCancelled(cause: Throwable): Boolean

    val parent: Job?
}
