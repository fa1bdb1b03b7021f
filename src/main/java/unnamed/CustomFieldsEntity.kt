package unnamed

/**
 * Custom field values of one shipment location, stored as one JSON text. Row of
 * TABLE_CUSTOM_FIELDS; shipmentLocationId is the primary key.
 */
data class CustomFieldsEntity(
    val shipmentLocationId: Long,
    val shipmentDetailsId: Long,
    val customFieldData: String,
    val localisationStatus: Int?,
    val moduleName: String = ""
)
