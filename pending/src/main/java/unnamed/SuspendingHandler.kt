/*
 * Declares a suspending owner handler plus a plain callback taking nullable data.
 */
package unnamed

interface SuspendingHandler {
    suspend fun handleSuspending(owner: Any?)
    fun onEvent(data: Any?)
}
