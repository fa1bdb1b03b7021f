package unnamed

import android.text.TextUtils

private suspend fun ShipmentLocationRepositoryImpl.getAllCratesByStatusShipmentIdCall(
    shipmentId: Long,
    showAll: Boolean,
    filter: String,
): List<ShipmentLocation> {
    // Cancelled rows are never returned here; only the list variants accept includeCancelled.
    val statuses = arrayOf("DELIVERED", "NOTDELIVERED")

    // A non-empty filter adds the client condition; an empty one queries by id and status only.
    val entities = if (!TextUtils.isEmpty(filter)) {
        getShipmentLocationDao().getByIdsStatusesAndClient(
            longArrayOf(shipmentId),
            statuses,
            filter
        )
    } else {
        getShipmentLocationDao().getByIdsAndStatuses(longArrayOf(shipmentId), statuses)
    }
    var dtos: MutableList<ShipmentLocation> = ArrayList()
    // A single match with no details yields an empty list instead of building DTOs.
    if (entities != null && entities.size == 1) {
        if (!entities[0].details.isEmpty()) {
            dtos = buildDtosStatic(
                entities,
                filter,
                showAll
            ) as MutableList<ShipmentLocation>
        }
    } else {
        dtos = buildDtosStatic(
            entities,
            filter,
            showAll
        ) as MutableList<ShipmentLocation>
    }
    return dtos
}
