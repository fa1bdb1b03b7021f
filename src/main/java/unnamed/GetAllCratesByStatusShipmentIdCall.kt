/*
 * Fetches the DELIVERED and NOTDELIVERED location details for one shipment, through a
 * filter-specific query when a filter is given, and turns them into beans with
 * buildShipmentLocationDtos; the class supplies the arguments.
 */
package unnamed

import android.text.TextUtils

private suspend fun ShipmentLocationRepositoryImpl.getAllCratesByStatusShipmentIdCall(
    shipmentId: Long,
    showAll: Boolean,
    filter: String,
): List<ShipmentLocationBean> {
    val statuses = arrayOf("DELIVERED", "NOTDELIVERED")

    // Since filter is non-null, TextUtils.isEmpty is true only for an empty string, and an empty
    // filter skips the filter query.
    val entities = if (!TextUtils.isEmpty(filter)) {
        getShipmentLocationDao().findDetailsForDelivery(
            longArrayOf(shipmentId),
            statuses,
            filter
        )
    } else {
        getShipmentLocationDao().findDetailsByStatusCodes(longArrayOf(shipmentId), statuses)
    }
    var dtos: MutableList<ShipmentLocationBean> = ArrayList()
    // A single detail with no crates yields an empty list; zero, two or more details, or one
    // detail with crates, all go to buildShipmentLocationDtos.
    if (entities != null && entities.size == 1) {
        if (!entities[0].crates.isEmpty()) {
            dtos = buildShipmentLocationDtos(
                entities,
                filter,
                showAll
            ) as MutableList<ShipmentLocationBean>
        }
    } else {
        dtos = buildShipmentLocationDtos(
            entities,
            filter,
            showAll
        ) as MutableList<ShipmentLocationBean>
    }
    return dtos
}

/**
 * isOrderClubbed becomes showAll and deliverTypeCd becomes the filter.
 */
class GetAllCratesByStatusShipmentIdCall(private val deliverTypeCd: String, private val repository: ShipmentLocationRepositoryImpl, private val shipmentId: Long, private val isOrderClubbed: Boolean) {
    suspend fun execute(): List<ShipmentLocationBean> = repository.getAllCratesByStatusShipmentIdCall(shipmentId, isOrderClubbed, deliverTypeCd)
}
