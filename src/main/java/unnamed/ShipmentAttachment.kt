package unnamed

/**
 * One shipment's custom fields as a JSON text (name), tagged with the module they belong to
 * ("order", "orderrequest", "shipper"), as the custom-fields store saves them.
 */
data class ShipmentAttachment(
    val id: Long,
    val docTypeId: Long,
    val name: String?,
    val shipmentOrdersId: Int,
    val moduleName: String
)
