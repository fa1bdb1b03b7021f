package unnamed

/**
 * One custom field of a shipment, read back from the JSON that CustomFieldsRepositoryImpl stores
 * per shipment location. The adapters match it by key or id, the additional-details screen by label.
 */
data class CustomField(
    var label: String? = null,
    var type: String? = null,
    var value: String? = null
) {
    var key: String? = null

    var id: String? = null

    /** The names CompletedOrderViewHolder matches and reads a field by (no stored field of their own). */
    val fieldId: String?
        get() = id

    val fieldValue: String?
        get() = value
}
