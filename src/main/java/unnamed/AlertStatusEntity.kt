package unnamed

/**
 * Geofence alert state of one shipment location. Row of TABLE_ALERT_STATUS.
 */
data class AlertStatusEntity(
    val shipmentLocationId: Long?,
    val shipmentDetailsId: Long?,
    val clientShipmentId: String,
    val clientNodeId: String,
    val latitude: Double?,
    val longitude: Double?,
    val shipmentOrderTypeCd: String,
    val deliveryTypeCd: String,
    val locationStatusCd: String,
    val geofenceAlertStatus: Int?
)
