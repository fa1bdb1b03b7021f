/*
 * A callback that receives a shipment when it completes.
 */
package unnamed

interface CompletionListener {
    fun onComplete(shipment: Shipment)
}
