/*
 * Contract with one callback that receives progress as a Long.
 */
package unnamed

interface CustomerOrderFormPresenterContract {
    fun onProgress(progress: Long)
}
