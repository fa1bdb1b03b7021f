package unnamed

import android.text.TextUtils

/**
 * Like the group-by-manifest variant, but fetches crate rows only, never line items.
 */
private suspend fun ShipmentLocationRepositoryImpl.getAllCratesByStatusShipmentIdListGroupByManifestForScanCall(
    shipmentId: LongArray,
    showAll: Boolean,
    filter: String,
    includeCancelled: Boolean
): List<ShipmentLocation> {
    println("ShipmentLocationRepositoryImpl shipmentIds - ${shipmentId.size}")
    // Empty input returns before any DAO call.
    if (shipmentId.isEmpty()) return emptyList()
    println("ShipmentLocationRepositoryImpl shipmentIds - ${shipmentId}")

    var statuses = arrayOf("DELIVERED", "NOTDELIVERED")
    if (includeCancelled) {
        statuses = arrayOf("DELIVERED", "NOTDELIVERED", "CANCELLED")
    }

    // Only requested ids that also appear in getAllShipmentIds are queried, in batches of at most
    // 990.
    val shipmentIdsAll =
        getShipmentLocationDao().getAllShipmentIds().filter { shipmentId.contains(it) }
    val entities = mutableListOf<ShipmentLocationWithOrders>()

    if (!TextUtils.isEmpty(filter)) {
        shipmentIdsAll.chunked(990).forEach {
            entities.addAll(
                getShipmentLocationDao().getCratesByIdsStatusesAndClient(
                    it.toLongArray(),
                    statuses,
                    filter
                )
            )
        }
    } else {
        shipmentIdsAll.chunked(990).forEach {
            entities.addAll(
                getShipmentLocationDao().getCratesByIdsAndStatuses(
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
