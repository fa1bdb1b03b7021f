/*
 * Loads shipment location entities, either those in four package statuses or every row, and
 * converts each non-null one to a ShipmentLocationBean with toDto.
 */
package unnamed

import java.util.ArrayList

private suspend fun ShipmentLocationRepositoryImpl.getActiveShipmentLocationCall(filter: String): ArrayList<ShipmentLocationBean> {
    val dto = ArrayList<ShipmentLocationBean>()
    val currentOrder = "CURRENT_ORDER"
    // Only a filter equal to CURRENT_ORDER, ignoring case, narrows the query to the DELIVERED,
    // NOTDELIVERED, PICKEDUP and NOTPICKEDUP statuses; any other value, including an empty one,
    // returns all rows.
    val entities: List<ShipmentLocationEntity?> = if (currentOrder.equals(filter, ignoreCase = true)) {
        "DELIVERED".let {
            "NOTDELIVERED".let { it1 ->
                "PICKEDUP".let { it2 ->
                    "NOTPICKEDUP".let { it3 ->
                        getShipmentLocationDao().getShipmentLocationsByPackageStatus(
                            arrayOf(
                                it,
                                it1,
                                it2,
                                it3
                            )
                        )
                    }
                }
            }
        }

    } else {
        getShipmentLocationDao().getAll()
    }

    for (l in entities) {
        // Null entries from the DAO are skipped, so the result can be shorter than the query
        // result.
        if (l != null) {
            dto.add(toDto(l))
        }
    }

    return dto
}

class GetActiveShipmentLocationCall(private val mode: String, private val repository: ShipmentLocationRepositoryImpl) {
    suspend fun execute(): ArrayList<ShipmentLocationBean> = repository.getActiveShipmentLocationCall(mode)
}
