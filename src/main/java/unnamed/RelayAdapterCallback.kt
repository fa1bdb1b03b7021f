/*
 * Callback that receives an enabled flag and a new count.
 */
package unnamed

interface RelayAdapterCallback {
    fun setEnabled(enabled: Boolean)
    fun setCount(newCount: Int)
}
