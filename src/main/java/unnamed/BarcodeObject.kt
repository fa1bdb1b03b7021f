package unnamed

/**
 * A scannable code of the load/unload list (manifest, order, crate or line item), stored under
 * its prefixed key with the positions that locate it in the list (positions and indexes 1-based).
 */
class BarcodeObject {
    var key: String? = null
    var type: String? = null
    var position: Int = 0
    var crateIndex: Int = 0
    var itemIndex: Int = 0
    /** The same positions under the names the crate and line-item toggles read. */
    var orderPosition: Int
        get() = position
        set(value) { position = value }
    var cratePosition: Int
        get() = crateIndex
        set(value) { crateIndex = value }
    var lineItemPosition: Int
        get() = itemIndex
        set(value) { itemIndex = value }
    var shipmentDetailsId: Long = 0
    var shipmentLocationId: Long = 0
    var shipmentCrateMappingId: Long = 0
    var shipmentLineItemId: Long = 0
    var orderNo: String? = null
    var manifestId: String? = null

    val shipmentDetailId: Long
        get() = shipmentDetailsId

    /** The multiple-barcode dialog's kind: a crate stays CRATE_TYPE, every other kind is listed as orders. */
    fun getBarcodeType(): String = if (CRATE_TYPE.equals(type, true)) CRATE_TYPE else ORDER_ALERT_TYPE

    /** The prefixed key the row searches (findCratesByBarcode, findOrdersByBarcode) match on. */
    fun getBarcode(): String = key ?: ""

    fun getReferenceId(): Long = shipmentDetailsId

    companion object {
        const val ORDER_TYPE = "ORDER"
        const val CRATE_TYPE = "CRATE"
        const val ITEM_TYPE = "ITEM"
        const val LINE_ITEM_TYPE = "LINE_ITEM"
        const val MANIFEST_TYPE = "MANIFEST"
        const val ORDER_ALERT_TYPE = "ORDER_ALERT"
        const val TYPE_CRATE = CRATE_TYPE

        // scanner options: 0 order, 1 crate, 2 item, 4 manifest
        const val TYPE_FOR_OPTION_0 = ORDER_TYPE
        const val TYPE_FOR_OPTION_1 = CRATE_TYPE
        const val TYPE_FOR_OPTION_2 = ITEM_TYPE
        const val TYPE_FOR_OPTION_4 = MANIFEST_TYPE
    }
}
