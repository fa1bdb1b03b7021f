/*
 * Gathers location details for several shipments by running two DAO queries per batch of up to 990
 * matched ids and appending both results: the dispatch and relay queries when a filter is given,
 * and the status and notification queries otherwise. The combined list goes to
 * buildShipmentLocationDtos.
 */
package unnamed

import android.text.TextUtils

private suspend fun ShipmentLocationRepositoryImpl.getAllCratesByStatusShipmentIdListGroupByManifestCall(
    shipmentId: LongArray,
    showAll: Boolean,
    filter: String,
    includeCancelled: Boolean
): List<ShipmentLocationBean> {
    println("ShipmentLocationRepositoryImpl shipmentIds - ${shipmentId.size}")
    // An empty array returns an empty list before any DAO call; only the size line is printed
    // first.
    if (shipmentId.isEmpty()) return emptyList()
    println("ShipmentLocationRepositoryImpl shipmentIds - ${shipmentId}")

    // The status list always holds DELIVERED and NOTDELIVERED, plus CANCELLED when
    // includeCancelled is true.
    var statuses = arrayOf("DELIVERED", "NOTDELIVERED")
    if (includeCancelled) {
        statuses = arrayOf("DELIVERED", "NOTDELIVERED", "CANCELLED")
    }

    // Only ids present in getShipmentDetailsIdList are queried, in that list's order.
    val shipmentIdsAll =
        getShipmentLocationDao().getShipmentDetailsIdList().filter { shipmentId.contains(it) }
    val entities = mutableListOf<ShipmentLocationDetails>()

    if (!TextUtils.isEmpty(filter)) {
        shipmentIdsAll.chunked(990).forEach {
            val ids = it.toLongArray()
            entities.addAll(
                getShipmentLocationDao().findDetailsForDispatch(
                    ids,
                    statuses,
                    filter
                )
            )
            // Both results are appended without merging, so a detail returned by both the dispatch
            // and the relay query appears twice in entities.
            entities.addAll(
                getShipmentLocationDao().findDetailsForRelay(
                    ids,
                    statuses,
                    filter
                )
            )
        }
    } else {
        shipmentIdsAll.chunked(990).forEach {
            val ids = it.toLongArray()
            entities.addAll(
                getShipmentLocationDao().findDetailsByStatus(
                    ids,
                    statuses
                )
            )
            // The notification query takes no filter, only ids and statuses.
            entities.addAll(
                getShipmentLocationDao().findDetailsForNotification(
                    ids,
                    statuses,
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

class GetAllCratesByStatusShipmentIdListGroupByManifestCall(private val shipmentIds: LongArray, private val isCancelledRequired: Boolean, private val repository: ShipmentLocationRepositoryImpl, private val deliverTypeCd: String, private val isOrderClubbed: Boolean) {
    suspend fun execute(): List<ShipmentLocationBean> = repository.getAllCratesByStatusShipmentIdListGroupByManifestCall(shipmentIds, isOrderClubbed, deliverTypeCd, isCancelledRequired)
}
