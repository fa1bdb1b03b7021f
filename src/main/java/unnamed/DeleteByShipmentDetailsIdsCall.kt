/*
 * Counts stored shipment locations that match the given detail ids, in batches of 990, and reports
 * whether that count equals the number of ids; the class only forwards its constructor list.
 */
package unnamed

private suspend fun ShipmentLocationRepositoryImpl.deleteByShipmentDetailsIdsCall(shipmentDetailsIds: List<Long>): Boolean {
    var count = 0
    shipmentDetailsIds.chunked(990).forEach {
        count += getShipmentLocationDao().countDetailsByIds(it)
    }
    return count == shipmentDetailsIds.size
}

class DeleteByShipmentDetailsIdsCall(private val shipmentDetailsIds: List<Long>, private val repository: ShipmentLocationRepositoryImpl) {
    suspend fun execute(): Boolean = repository.deleteByShipmentDetailsIdsCall(shipmentDetailsIds)
}
