package unnamed

/**
 * Called with the new shipment location each time it changes.
 */
interface LocationListener2 {

    fun onLocationChanged(location: ShipmentLocationBean)
}
