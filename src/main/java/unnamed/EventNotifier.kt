/*
 * Callback for reporting an error message id tied to a shipment location.
 */
package unnamed

interface EventNotifier {
    abstract fun notifyEvent(errorMsgId: Int, shipmentId: Long, shipmentLocationId: String)
}
