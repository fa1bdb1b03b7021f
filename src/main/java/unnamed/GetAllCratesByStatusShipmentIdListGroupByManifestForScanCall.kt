/*
 * Gathers location details for several shipments, taking only the requested ids that appear in the
 * DAO's detail id list and querying them in batches of 990, then builds beans with
 * buildShipmentLocationDtos. A non-empty filter uses findDetailsForDispatch and an empty one uses
 * findDetailsByStatus, with one query per batch.
 */
package unnamed

import android.text.TextUtils

private suspend fun ShipmentLocationRepositoryImpl.getAllCratesByStatusShipmentIdListGroupByManifestForScanCall(
    shipmentId: LongArray,
    showAll: Boolean,
    filter: String,
    includeCancelled: Boolean
): List<ShipmentLocationBean> {
    println("ShipmentLocationRepositoryImpl shipmentIds - ${shipmentId.size}")
    // An empty array returns an empty list without touching the DAO.
    if (shipmentId.isEmpty()) return emptyList()
    println("ShipmentLocationRepositoryImpl shipmentIds - ${shipmentId}")

    var statuses = arrayOf("DELIVERED", "NOTDELIVERED")
    // includeCancelled widens the statuses from two to three by adding CANCELLED.
    if (includeCancelled) {
        statuses = arrayOf("DELIVERED", "NOTDELIVERED", "CANCELLED")
    }

    val shipmentIdsAll =
        getShipmentLocationDao().getShipmentDetailsIdList().filter { shipmentId.contains(it) }
    val entities = mutableListOf<ShipmentLocationDetails>()

    if (!TextUtils.isEmpty(filter)) {
        // For example, 2,000 matched ids run as batches of 990, 990 and 20, and their results are
        // appended in that order.
        shipmentIdsAll.chunked(990).forEach {
            entities.addAll(
                getShipmentLocationDao().findDetailsForDispatch(
                    it.toLongArray(),
                    statuses,
                    filter
                )
            )
        }
    } else {
        shipmentIdsAll.chunked(990).forEach {
            entities.addAll(
                getShipmentLocationDao().findDetailsByStatus(
                    it.toLongArray(),
                    statuses
                )
            )
        }
    }
    println("ShipmentLocationRepositoryImpl shipmentLocationWithCratesAndLineItems - ${entities.size}")
    return buildShipmentLocationDtos(
        entities,
        filter,
        showAll,
    )
}

class GetAllCratesByStatusShipmentIdListGroupByManifestForScanCall(private val shipmentIds: LongArray, private val isCancelledRequired: Boolean, private val repository: ShipmentLocationRepositoryImpl, private val deliverTypeCd: String, private val isOrderClubbed: Boolean) {
    suspend fun execute(): List<ShipmentLocationBean> = repository.getAllCratesByStatusShipmentIdListGroupByManifestForScanCall(shipmentIds, isOrderClubbed, deliverTypeCd, isCancelledRequired)
}
