/*
 * Callback for reporting a shipment's progress value together with its address.
 */
package unnamed

interface TransactionDetailsPresenterContract {
    fun notifyProgress(progress: Int, shipmentId: String, address: String)

}
