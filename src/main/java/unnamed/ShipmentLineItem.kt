/*
 * Holds one shipment line item: identifiers, status code, item details, loaded and unloaded
 * quantities, update status flags and dimensions. Value equality is defined over every field, and
 * `hashCode` uses the same fields, so two instances with identical data match in sets and map
 * keys. Only `itemCrateMappingCode` must be passed in; every other constructor argument has a
 * default.
 */
package unnamed

/**
 * Constructor parameters are copied into same-named properties below; `val` ones stay fixed, while
 * `var` ones can change and alter equality.
 */
class ShipmentLineItem(
    shipmentLineItemId: Int = 0,
    statusCd: String = "",
    shipmentDetailsIdInLineItem: Long = 0,
    shipmentCrateMappingId: Long = 0,
    itemCd: String = "",
    itemName: String = "",
    itemPrice: Double = 0.0,
    itemQuantity: Double = 0.0,
    itemActualQuantity: Double = 0.0,
    itemType: String? = "",
    itemBarcode: String? = "",
    itemWeight: String? = "",
    loadedQuantity: Double = 0.0,
    unloadedQuantity: Double = 0.0,
    itemCrateMappingCode: String,
    updatedLoadedQtyStatus: Int = 0,
    updatedUnloadedQtyStatus: Int = 0,
    length: Double = 0.0,
    width: Double = 0.0,
    height: Double = 0.0,
    weight: Double = 0.0,
    isNewItem: Int = 0
) {
    // ID of the shipment line item
    val shipmentLineItemId: Int = shipmentLineItemId

    // Status code of the line item
    var statusCd: String = statusCd
        /**
         * Nothing in the class assigns this, so it keeps its constructor value; the same holds for
         * every other property marked `private set`.
         */
        private set

    // ID of the associated shipment details
    val shipmentDetailsIdInLineItem: Long = shipmentDetailsIdInLineItem

    // ID of the associated crate mapping
    val shipmentCrateMappingId: Long = shipmentCrateMappingId

    // Item details
    var itemCd: String = itemCd
    /**
     * These public `var` fields feed `equals` and `hashCode`, so changing one on an instance
     * already stored in a hash set or map key leaves it filed under a stale hash.
     */
    var itemName: String = itemName
    var itemPrice: Double = itemPrice
    var itemQuantity: Double = itemQuantity
    val itemActualQuantity: Double = itemActualQuantity
    var itemType: String? = itemType
    val itemBarcode: String? = itemBarcode
    var itemWeight: String? = itemWeight
        private set

    // Quantity details for loading and unloading
    var loadedQuantity: Double = loadedQuantity
        private set
    var unloadedQuantity: Double = unloadedQuantity
        private set

    // Crate mapping code associated with the item
    val itemCrateMappingCode: String = itemCrateMappingCode

    // Status for updating loaded/unloaded quantities
    var updatedLoadedQtyStatus: Int = updatedLoadedQtyStatus
        private set
    var updatedUnloadedQtyStatus: Int = updatedUnloadedQtyStatus
        private set

    // Measurements for the item (length, width, height, and weight)
    var length: Double = length
    val width: Double = width
    val height: Double = height
    var weight: Double = weight

    // Indicates whether the item is new
    @get:JvmName("getIsNewItem") val isNewItem: Int = isNewItem

    /**
     * Doubles are compared with `compareTo` rather than `==`, so NaN matches NaN while 0.0 and
     * -0.0 do not match; this agrees with `Double.hashCode`, keeping equal objects at equal
     * hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShipmentLineItem) return false

        // Every field takes part, including mutable and nullable ones; two null `itemType` values
        // count as equal.
        return shipmentLineItemId == other.shipmentLineItemId &&
                statusCd == other.statusCd &&
                shipmentDetailsIdInLineItem == other.shipmentDetailsIdInLineItem &&
                shipmentCrateMappingId == other.shipmentCrateMappingId &&
                itemCd == other.itemCd &&
                itemName == other.itemName &&
                itemPrice.compareTo(other.itemPrice) == 0 &&
                itemQuantity.compareTo(other.itemQuantity) == 0 &&
                itemActualQuantity.compareTo(other.itemActualQuantity) == 0 &&
                itemType == other.itemType &&
                itemBarcode == other.itemBarcode &&
                itemWeight == other.itemWeight &&
                loadedQuantity.compareTo(other.loadedQuantity) == 0 &&
                unloadedQuantity.compareTo(other.unloadedQuantity) == 0 &&
                itemCrateMappingCode == other.itemCrateMappingCode &&
                updatedLoadedQtyStatus == other.updatedLoadedQtyStatus &&
                updatedUnloadedQtyStatus == other.updatedUnloadedQtyStatus &&
                length.compareTo(other.length) == 0 &&
                width.compareTo(other.width) == 0 &&
                height.compareTo(other.height) == 0 &&
                weight.compareTo(other.weight) == 0 &&
                isNewItem == other.isNewItem
    }

    /**
     * Folds each field in the same order as `equals` with the multiplier 31. For example, with id
     * 2, the step below gives 31 × 2 + `statusCd.hashCode()` = 62 plus that hash. Int overflow
     * wraps silently and causes no error.
     */
    override fun hashCode(): Int {
        var result = shipmentLineItemId
        result = 31 * result + statusCd.hashCode()
        result = 31 * result + shipmentDetailsIdInLineItem.hashCode()
        result = 31 * result + shipmentCrateMappingId.hashCode()
        result = 31 * result + itemCd.hashCode()
        result = 31 * result + itemName.hashCode()
        result = 31 * result + itemPrice.hashCode()
        result = 31 * result + itemQuantity.hashCode()
        result = 31 * result + itemActualQuantity.hashCode()
        // A null nullable field contributes 0, matching `equals`, where two nulls compare as
        // equal.
        result = 31 * result + (itemType?.hashCode() ?: 0)
        result = 31 * result + (itemBarcode?.hashCode() ?: 0)
        result = 31 * result + (itemWeight?.hashCode() ?: 0)
        result = 31 * result + loadedQuantity.hashCode()
        result = 31 * result + unloadedQuantity.hashCode()
        result = 31 * result + itemCrateMappingCode.hashCode()
        // The Int status flags are added directly and need no hash call.
        result = 31 * result + updatedLoadedQtyStatus
        result = 31 * result + updatedUnloadedQtyStatus
        result = 31 * result + length.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + weight.hashCode()
        result = 31 * result + isNewItem
        return result
    }

    /**
     * The output is labelled `ShipmentLineItemEntity`, so log searches for this type's fields
     * should use that name. Every property is printed, with nulls shown as the text `null`.
     */
    override fun toString(): String {
        return "ShipmentLineItemEntity(" +
                "shipmentLineItemId=$shipmentLineItemId, " +
                "statusCd=$statusCd, " +
                "shipmentDetailsIdInLineItem=$shipmentDetailsIdInLineItem, " +
                "shipmentCrateMappingId=$shipmentCrateMappingId, " +
                "itemCd=$itemCd, " +
                "itemName=$itemName, " +
                "itemPrice=$itemPrice, " +
                "itemQuantity=$itemQuantity, " +
                "itemActualQuantity=$itemActualQuantity, " +
                "itemType=$itemType, " +
                "itemBarcode=$itemBarcode, " +
                "itemWeight=$itemWeight, " +
                "loadedQuantity=$loadedQuantity, " +
                "unloadedQuantity=$unloadedQuantity, " +
                "itemCrateMappingCode=$itemCrateMappingCode, " +
                "updatedLoadedQtyStatus=$updatedLoadedQtyStatus, " +
                "updatedUnloadedQtyStatus=$updatedUnloadedQtyStatus, " +
                "length=$length, " +
                "width=$width, " +
                "height=$height, " +
                "weight=$weight, " +
                "isNewItem=$isNewItem)"
    }
}
