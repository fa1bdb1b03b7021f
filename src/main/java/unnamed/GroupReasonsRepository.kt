/*
 * Looks up reasons by mode and a shipment location by id. Implementers supply only fetchReasons
 * and findLocation, which getReasons and getShipmentLocation forward to.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.ReasonsResponseData

interface GroupReasonsRepository {
    fun fetchReasons(reasonMode: String): List<ReasonsResponseData>
    fun findLocation(shipmentLocationId: Long): ShipmentLocationBean?

    fun getReasons(reasonMode: String): List<ReasonsResponseData> = fetchReasons(reasonMode)
    fun getShipmentLocation(shipmentLocationId: Long): ShipmentLocationBean? = findLocation(shipmentLocationId)
}
