/*
 * A callback with one method, onResult, that receives a single Boolean outcome.
 */
package unnamed

interface SyncCallback {
    fun onResult(result: Boolean)
}
