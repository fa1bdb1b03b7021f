/*
 * Declares the line-item store's abstract operations, then default members that rename them. Each
 * default forwards to one abstract method, at most copying a list or replacing a null refType on
 * the way. Several names reach the same target, so overriding that target changes every name that
 * forwards to it.
 */
package unnamed

interface ShipmentLineItemRepository {
    fun updateAll(lineItems: List<ShipmentLineItemDto>): Boolean
    fun getAll(): MutableList<ShipmentLineItemDto?>
    fun addShipmentLineItemsDetails(lineItemArrayList: ArrayList<ShipmentLineItemDto>): Boolean
    fun getCrateCountByStatus(shipmentId: LongArray, statusString: String): Long
    fun updateActualQuantityItem(itemShipmentId: Long, crateShipmentMappingId: Long, actualQty: Double, refType: String, displayFlag: Boolean): Boolean
    fun updateLineItem(lineItem: ShipmentLineItemDto): Boolean
    fun updateItemStatus(itemShipmentId: Long, crateShipmentMappingId: Long, status: String, displayFlag: Boolean): Boolean
    fun updateLineItemById(lineItemEntity: ShipmentLineItem, itemShipmentId: Long, crateShipmentMappingId: Long): Boolean
    fun getShipmentLineItemData(searchString: String, upperCaseSearchText: String, lowerCaseSearchText: String): MutableList<ShipmentLineItemDto?>
    fun deleteAll()
    fun deleteRecordByShipmentLineItemIds(shipmentLineItemIds: LongArray)
    fun getAllLineItemsMap(): MutableMap<Long?, ShipmentLineItemDto?>
    fun updateActualItemsAfterInsert(refType: String): Boolean
    fun getLineItemCount(itemShipmentId: Long, crateShipmentMappingId: Long): Int
    fun getLineItemQuantity(itemShipmentId: Long, crateShipmentMappingId: Long): Double
    fun deleteRecordByShipmentDetailsIds(shipmentDetailsIds: LongArray)
    fun toLineItemDto(input: ShipmentLineItem): ShipmentLineItemDto

    /**
     * A property with only a getter and no backing field: each read calls getAllLineItemsMap
     * again, and nothing is cached here.
     */
    val lineItemMap: MutableMap<Long?, ShipmentLineItemDto?> get() = getAllLineItemsMap()
    fun convertLineItemEntity(input: ShipmentLineItem): ShipmentLineItemDto = toLineItemDto(input)
    /**
     * Forwards to deleteRecordByShipmentDetailsIds and not to deleteRecordByShipmentLineItemIds,
     * so the array holds shipment details ids.
     */
    fun deleteLineItems(shipmentDetailsIds: LongArray) = deleteRecordByShipmentDetailsIds(shipmentDetailsIds)
    fun searchLineItems(searchString: String, upperCaseSearchText: String, lowerCaseSearchText: String): MutableList<ShipmentLineItemDto?> =
        getShipmentLineItemData(searchString, upperCaseSearchText, lowerCaseSearchText)
    /**
     * Makes the same call as searchLineItems, and neither narrows the search to barcodes here.
     */
    fun findLineItemsByBarcode(searchString: String, upperCaseSearchText: String, lowerCaseSearchText: String): MutableList<ShipmentLineItemDto?> =
        getShipmentLineItemData(searchString, upperCaseSearchText, lowerCaseSearchText)
    /**
     * Both insert names copy the list into a new ArrayList, which addShipmentLineItemsDetails
     * requires, so the callee never holds the caller's list.
     */
    fun insertAll(lineItems: List<ShipmentLineItemDto>): Boolean = addShipmentLineItemsDetails(ArrayList(lineItems))
    fun insertLineItems(lineItems: List<ShipmentLineItemDto>): Boolean = addShipmentLineItemsDetails(ArrayList(lineItems))
    /**
     * A null refType becomes an empty string, so updateLineItemQuantity(7, 3, 2.0, null, true)
     * reaches updateActualQuantityItem with refType "".
     */
    fun updateLineItemQuantity(itemShipmentId: Long, crateShipmentMappingId: Long, actualQty: Double, refType: String?, displayFlag: Boolean): Boolean =
        updateActualQuantityItem(itemShipmentId, crateShipmentMappingId, actualQty, refType ?: "", displayFlag)
    fun updateLineItemStatus(itemShipmentId: Long, crateShipmentMappingId: Long, status: String, displayFlag: Boolean): Boolean =
        updateItemStatus(itemShipmentId, crateShipmentMappingId, status, displayFlag)
    /**
     * saveLineItems goes to updateAll and not to the addShipmentLineItemsDetails path that
     * insertAll uses.
     */
    fun saveLineItems(lineItems: List<ShipmentLineItemDto>): Boolean = updateAll(lineItems)
}
