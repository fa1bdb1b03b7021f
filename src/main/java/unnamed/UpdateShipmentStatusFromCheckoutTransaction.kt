package unnamed

/**
 * The checkout status writes for the given locations: their location status, then the package
 * status of their shipment details. The caller runs execute() inside one Room transaction.
 */
class UpdateShipmentStatusFromCheckoutTransaction(private val status: String, private val repository: ShipmentLocationRepositoryImpl, private val shipmentLocationIds: LongArray) {
    fun execute() {
        val dao = repository.getShipmentLocationDao()
        shipmentLocationIds.toList().chunked(990).forEach { ids ->
            dao.countDetailsWithStatus(ids.toLongArray(), status)
            dao.countDetailsByPackageStatus(dao.getDetailsIdsForLocations(ids.toLongArray()).toLongArray(), status)
        }
    }
}
