/*
 * Builds beans for the location details of several shipments: requested ids are matched against
 * the DAO's detail id list, queried in batches of 990 with either a filter query or a status
 * query, and the batch results are concatenated before buildShipmentLocationDtos runs.
 */
package unnamed

import android.text.TextUtils

private suspend fun ShipmentLocationRepositoryImpl.getAllCratesByStatusShipmentIdListCall(
    shipmentId: LongArray,
    showAll: Boolean,
    filter: String,
    includeCancelled: Boolean
): List<ShipmentLocationBean> {
    // An empty array returns at once, before any DAO call.
    if (shipmentId.isEmpty()) return emptyList()

    var statuses = arrayOf("DELIVERED", "NOTDELIVERED")
    // CANCELLED is added to the status list only when includeCancelled is true.
    if (includeCancelled) {
        statuses = arrayOf("DELIVERED", "NOTDELIVERED", "CANCELLED")
    }

    // Ids missing from getShipmentDetailsIdList are dropped, and the kept ids follow that list's
    // order; for example, requesting 7 and 3 when the DAO lists 3, 5, 7 queries 3 then 7.
    val shipmentIdsAll =
        getShipmentLocationDao().getShipmentDetailsIdList().filter { shipmentId.contains(it) }
    val entities = mutableListOf<ShipmentLocationDetails>()

    if (!TextUtils.isEmpty(filter)) {
        shipmentIdsAll.chunked(990).forEach {
            entities.addAll(
                getShipmentLocationDao().findDetailsForDelivery(
                    it.toLongArray(),
                    statuses,
                    filter
                )
            )
        }
    } else {
        shipmentIdsAll.chunked(990).forEach {
            entities.addAll(
                getShipmentLocationDao().findDetailsByStatusCodes(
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

class GetAllCratesByStatusShipmentIdListCall(private val shipmentIds: LongArray, private val isCancelledRequired: Boolean, private val repository: ShipmentLocationRepositoryImpl, private val deliverTypeCd: String, private val isOrderClubbed: Boolean) {
    suspend fun execute(): List<ShipmentLocationBean> = repository.getAllCratesByStatusShipmentIdListCall(shipmentIds, isOrderClubbed, deliverTypeCd, isCancelledRequired)
}
