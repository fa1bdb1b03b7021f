/*
 * Converts each ShipmentLocation with convertToEntity and updates it through
 * updateFromEntityStatic in list order, returning false in every case.
 */
package unnamed

private suspend fun ShipmentLocationRepositoryImpl.updateShipmentLocationCall(dataList: List<ShipmentLocation>): Boolean {
    Logger3.debug("Ship" + "LOCIMPL", "makeRequest Process Shipment update for loop " + "started")
    for (l in dataList) {
        val entity = convertToEntity(l)

        updateFromEntityStatic(entity)
    }
    Logger3.debug("Ship" + "LOCIMPL", "makeRequest Process Shipment update for loop " + "ended")
    return false
}
