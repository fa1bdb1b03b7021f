/*
 * Declares data access operations for ShipmentLineItem rows on top of BaseDao. They cover a
 * whole-table clear, bulk status and quantity updates, id lists, counts, text search, and reads
 * and updates for one line item within one crate mapping. Most write methods return Int, while
 * updateStatusForIds returns Long.
 */
package unnamed

interface ShipmentLineItemDao : BaseDao<ShipmentLineItem?> {
    fun clearAll()

    fun updateActualLoadedQuantityAll(status: String): Int

    fun getAll(): List<ShipmentLineItem?>

    fun getAllIds(): LongArray

    fun getPendingIds(): LongArray

    fun updateStatusForMapping(itemShipmentId: Long, crateShipmentMappingId: Long, status: String?): Int

    fun countByIds(shipmentDetailsIds: LongArray?): Int

    fun countCrateMappings(shipmentDetailsId: Long, shipmentCrateMappingId: Long): Int

    fun sumQuantity(shipmentLineItemId: Long, shipmentCrateMappingId: Long): Double

    /**
     * Callers pass the search text together with its uppercase and lowercase forms as separate
     * arguments.
     */
    fun searchShipmentDetails(
        searchString: String,
        upperCaseSearchText: String,
        lowerCaseSearchText: String
    ): List<ShipmentLineItem>

    fun updateActualUnloadedQuantityAll(status: String?): Int

    fun updateStatusForIds(shipmentDetailsId: LongArray?, status: String): Long

    fun deleteByIds(shipmentLineItemIds: LongArray?): Int

    fun findByLineItemAndMapping(lineItemId: Int, shipmentCrateMappingId: Int): ShipmentLineItem?

    fun updateUnloadedQuantity(
        shipmentLineItemId: Long,
        shipmentCrateMappingId: Long,
        unloadedQuantity: Double
    ): Int

    /**
     * Like updateUnloadedQuantity, countCrateMappings and sumQuantity, this takes the pair of line
     * item id and crate mapping id.
     */
    fun updateLoadedQuantity(
        shipmentLineItemId: Long,
        shipmentCrateMappingId: Long,
        loadedQuantity: Double
    ): Int

    fun insertLineItems(v: List<@JvmWildcard ShipmentLineItem>): LongArray

    fun updateLineItem(lineItem: ShipmentLineItem): Int

    fun updateLineItems(lineItems: List<@JvmWildcard ShipmentLineItem>): Int
}
