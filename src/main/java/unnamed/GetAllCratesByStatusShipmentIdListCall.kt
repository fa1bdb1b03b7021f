package unnamed

import android.text.TextUtils

private suspend fun ShipmentLocationRepositoryImpl.getAllCratesByStatusShipmentIdListCall(
    shipmentId: LongArray,
    showAll: Boolean,
    filter: String,
    includeCancelled: Boolean
): List<ShipmentLocation> {
    // Empty input returns before any DAO call.
    if (shipmentId.isEmpty()) return emptyList()

    var statuses = arrayOf("DELIVERED", "NOTDELIVERED")
    if (includeCancelled) {
        statuses = arrayOf("DELIVERED", "NOTDELIVERED", "CANCELLED")
    }

    // Only ids already stored are queried; requested ids absent from getAllShipmentIds are
    // dropped.
    val shipmentIdsAll =
        getShipmentLocationDao().getAllShipmentIds().filter { shipmentId.contains(it) }
    val entities = mutableListOf<ShipmentLocationWithOrders>()

    if (!TextUtils.isEmpty(filter)) {
        // At most 990 ids per query, so 2,000 ids run as 990, 990 and 20.
        shipmentIdsAll.chunked(990).forEach {
            entities.addAll(
                getShipmentLocationDao().getByIdsStatusesAndClient(
                    it.toLongArray(),
                    statuses,
                    filter
                )
            )
        }
    } else {
        shipmentIdsAll.chunked(990).forEach {
            entities.addAll(
                getShipmentLocationDao().getByIdsAndStatuses(
                    it.toLongArray(),
                    statuses
                )
            )
        }
    }
    println("ShipmentLocationRepositoryImpl shipmentLocationWithCratesAndLineItems - ${entities.size}")
    return buildDtosStatic(
        entities,
        filter,
        showAll,
    )
}
