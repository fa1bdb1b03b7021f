/*
 * Converts each bean with toEntity, inserts the whole list through one DAO call, and reports
 * success when the insert result has as many elements as the input; the class forwards its list.
 */
package unnamed

private suspend fun ShipmentLocationRepositoryImpl.saveShipmentLocationDetailsCall(data: List<ShipmentLocationBean>): Boolean {
    val enlist = ArrayList<ShipmentLocationEntity>()
    Logger3.debug("Ship" + "LOCIMPL", "makeRequest Process Shipment insert for loop " + "started")
    for (item in data) {
        enlist.add(toEntity(item))
    }
    Logger3.debug("Ship" + "LOCIMPL", "makeRequest Process Shipment insert for loop " + "ended")
    return getShipmentLocationDao().insertShipmentLocations(
        enlist.toList()
    ).size == data.size
}

class SaveShipmentLocationDetailsCall(private val data: List<ShipmentLocationBean>, private val repository: ShipmentLocationRepositoryImpl) {
    suspend fun execute(): Boolean = repository.saveShipmentLocationDetailsCall(data)
}
