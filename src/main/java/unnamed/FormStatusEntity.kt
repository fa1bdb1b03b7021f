package unnamed

/**
 * Completion state and saved data of one form for one shipment location. Row of TABLE_FORM_STATUS;
 * the columns the table allows NULL in (rows migrated from older versions) are nullable here.
 */
data class FormStatusEntity(
    val formName: String,
    val displayName: String,
    val shipmentLocationId: Long,
    val formDeliveryType: String?,
    val formStatus: Int?,
    val formId: String,
    val formGroupShipmentId: String?,
    @get:JvmName("getIsMandatory")
    val isMandatory: Int,
    val orderType: String?,
    val orderLocation: String?,
    val formSavedStructure: String?,
    val subClientId: Long,
    val orderState: String?,
    val serviceType: String?,
    @get:JvmName("getIsCustomFormDataExist")
    val isCustomFormDataExist: Int?
)
