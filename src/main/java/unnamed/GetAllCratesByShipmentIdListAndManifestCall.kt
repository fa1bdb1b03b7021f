/*
 * Loads the requested ids' shipment location details within one manifest and builds beans from
 * them. An empty deliverTypeCd picks the query without a delivery type, and CANCELLED counts only
 * when isCancelledRequired is set.
 */
package unnamed

import android.text.TextUtils

/**
 * Every location of the stored ids in one manifest (not grouped), as beans.
 */
class GetAllCratesByShipmentIdListAndManifestCall(private val shipmentIds: LongArray, private val isCancelledRequired: Boolean, private val repository: ShipmentLocationRepositoryImpl, private val deliverTypeCd: String, private val isOrderClubbed: Boolean, private val manifestId: String) {
    fun execute(): List<ShipmentLocationBean> {
        if (shipmentIds.isEmpty()) return emptyList()
        val statuses = if (isCancelledRequired) arrayOf("DELIVERED", "NOTDELIVERED", "CANCELLED") else arrayOf("DELIVERED", "NOTDELIVERED")
        val dao = repository.getShipmentLocationDao()
        val entities = mutableListOf<ShipmentLocationDetails>()
        // Only ids the DAO lists as stored are queried, at most 990 per query: 2,000 matching ids
        // make queries of 990, 990 and 20.
        dao.getShipmentDetailsIdList().filter { shipmentIds.contains(it) }.chunked(990).forEach {
            entities.addAll(
                if (!TextUtils.isEmpty(deliverTypeCd)) dao.findDetailsByStatusDeliveryAndManifest(it.toLongArray(), statuses, deliverTypeCd, manifestId)
                else dao.findDetailsByStatusAndManifest(it.toLongArray(), statuses, manifestId)
            )
        }
        return repository.buildShipmentLocationDtos(entities, deliverTypeCd, isOrderClubbed)
    }
}
