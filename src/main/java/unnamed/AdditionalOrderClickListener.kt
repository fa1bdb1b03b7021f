/*
 * A callback that receives a shipment location bean when a location changes.
 */
package unnamed

interface AdditionalOrderClickListener {

    fun onLocationChanged(location: ShipmentLocationBean)
}
