/*
 * Declares a lookup that maps shipment location ids to ShipmentLocationBean objects.
 */
package unnamed

interface ShipmentLocationLookup {
    fun findByIds(shipmentLocationIdArray: LongArray): List<ShipmentLocationBean>
}
