/*
 * Loads the requested ids' shipment location details for one manifest, filtering by delivery type
 * only when deliverTypeCd is non-empty. It hands them to the repository to build beans with the
 * clubbed flag.
 */
package unnamed

import android.text.TextUtils

/**
 * Locations of the stored ids in one manifest, one row per manifest, as beans.
 */
class GetAllCratesByStatusShipmentIdListByManifestCall(private val shipmentIds: LongArray, private val isCancelledRequired: Boolean, private val repository: ShipmentLocationRepositoryImpl, private val deliverTypeCd: String, private val isOrderClubbed: Boolean, private val manifestId: String) {
    fun execute(): List<ShipmentLocationBean> {
        // An empty id array returns an empty list without touching the DAO.
        if (shipmentIds.isEmpty()) return emptyList()
        // CANCELLED joins the statuses only when isCancelledRequired is set.
        val statuses = if (isCancelledRequired) arrayOf("DELIVERED", "NOTDELIVERED", "CANCELLED") else arrayOf("DELIVERED", "NOTDELIVERED")
        val dao = repository.getShipmentLocationDao()
        val entities = mutableListOf<ShipmentLocationDetails>()
        dao.getShipmentDetailsIdList().filter { shipmentIds.contains(it) }.chunked(990).forEach {
            entities.addAll(
                if (!TextUtils.isEmpty(deliverTypeCd)) dao.findDetailsByDeliveryAndManifest(it.toLongArray(), statuses, deliverTypeCd, manifestId)
                else dao.findDetailsByManifestId(it.toLongArray(), statuses, manifestId)
            )
        }
        return repository.buildShipmentLocationDtos(entities, deliverTypeCd, isOrderClubbed)
    }
}
