/*
 * Counts shipment locations for the given ids in batches of 990 and returns true only when the
 * total equals ids.size, with debug logs around the loop; the class forwards its list.
 */
package unnamed

private suspend fun ShipmentLocationRepositoryImpl.deleteShipmentLocationCall(ids: List<Long>): Boolean {
    var deletedData = 0
    Logger3.debug("Ship" + "LOCIMPL", "makeRequest Process Shipment delete for loop " + "started")
    ids.chunked(990).forEach {
        deletedData += getShipmentLocationDao().countLocationsByIds(it)
    }
    Logger3.debug("Ship" + "LOCIMPL", "makeRequest Process Shipment delete for loop " + "ended")
    return deletedData == ids.size
}

class DeleteShipmentLocationCall(private val ids: List<Long>, private val repository: ShipmentLocationRepositoryImpl) {
    suspend fun execute(): Boolean = repository.deleteShipmentLocationCall(ids)
}
