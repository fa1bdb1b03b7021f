package unnamed

/**
 * Holds one offline record: an id, nullable shipment ids, an action, a status and a string
 * payload.
 */
data class OfflineDataEntity(
    val id: Int,

    val shipmentDetailsId: Long?,

    val shipmentLocationId: Long?,

    val actionId: Int,

    val dataStatus: String,

    val offlineData: String
)
