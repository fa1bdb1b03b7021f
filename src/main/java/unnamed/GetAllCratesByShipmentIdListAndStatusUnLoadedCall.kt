/*
 * Loads the requested ids' location details for one delivery type, then keeps in memory only those
 * holding an UNLOADED crate before building beans.
 */
package unnamed

/**
 * The stored ids' locations of the given delivery type, keeping only those with at least one
 * UNLOADED crate.
 */
class GetAllCratesByShipmentIdListAndStatusUnLoadedCall(private val shipmentIds: LongArray, private val isCancelledRequired: Boolean, private val repository: ShipmentLocationRepositoryImpl, private val deliverTypeCd: String, private val isOrderClubbed: Boolean) {
    fun execute(): List<ShipmentLocationBean> {
        if (shipmentIds.isEmpty()) return emptyList()
        val statuses = if (isCancelledRequired) arrayOf("DELIVERED", "NOTDELIVERED", "CANCELLED") else arrayOf("DELIVERED", "NOTDELIVERED")
        val dao = repository.getShipmentLocationDao()
        val entities = mutableListOf<ShipmentLocationDetails>()
        // Queries run in batches of at most 990 stored ids; requested ids that are not stored are
        // skipped.
        dao.getShipmentDetailsIdList().filter { shipmentIds.contains(it) }.chunked(990).forEach {
            entities.addAll(dao.findDetailsForDelivery(it.toLongArray(), statuses, deliverTypeCd))
        }
        // A location with no crates is dropped, since any() is false on an empty list.
        val unloaded = entities.filter { details -> details.crates.any { "UNLOADED" == it.shipmentCrate.statusCd } }
        return repository.buildShipmentLocationDtos(unloaded, deliverTypeCd, isOrderClubbed)
    }
}
