/*
 * Callbacks that receive a loaded shipment location and a changed Feedback.
 */
package unnamed

interface ShipmentLocationListener {
    fun onLocationLoaded(shipmentLocation: ShipmentLocationBean)

    fun onLocationChanged(feedback: Feedback)
}
