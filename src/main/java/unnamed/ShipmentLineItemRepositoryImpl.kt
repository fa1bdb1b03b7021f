/*
 * Turns caller-side ShipmentLineItemDto objects into ShipmentLineItem rows and back, and exposes
 * each read, insert, update and delete on those rows as a blocking call. Writes map DTOs to rows
 * with toLineItem and pass them to the DAO. The DAO's returned count or id list is then turned
 * into a Boolean by comparing it with the input size or with zero. Reads map rows back with
 * toLineItemDto. The only state the methods share is the DAO taken from AppDatabase when the
 * repository is built.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Every method wraps its DAO call in runBlocking(IO), so the calling thread waits
 * until the database work on the IO dispatcher finishes and returns its result.
 */
class ShipmentLineItemRepositoryImpl @Inject constructor(context: Context, apiDataSource: ApiDataSource, appDatabase: AppDatabase) :
        ShipmentLineItemRepository {
    /**
     * Fetched once at construction and reused by every method, so all calls go through the same
     * DAO instance.
     */
    private val lineItemDao: ShipmentLineItemDao = appDatabase.lineItemsDao()


    override fun updateAll(lineItems: List<ShipmentLineItemDto>): Boolean =
            runBlocking(IO) {
                val lineItemsResult = arrayListOf<ShipmentLineItem>()
                lineItems.forEach { lineItemsResult.add(toLineItem(it)) }
                // True only when the DAO reports one affected row per input DTO: 5 DTOs with 4
                // rows updated gives false, and an empty list gives 0 == 0, so true.
                lineItemDao.updateLineItems(lineItemsResult.toList()) == lineItems.size
            }

    override fun getAll(): MutableList<ShipmentLineItemDto?> =
            runBlocking(IO) {
                val lineItemsResult = arrayListOf<ShipmentLineItemDto?>()
                // Null rows are skipped, so the list holds only non-null DTOs despite its nullable
                // element type and can be shorter than the DAO result.
                lineItemDao.getAll().forEach { if (it != null) lineItemsResult.add(toLineItemDto(it)) }
                lineItemsResult
            }

    override fun addShipmentLineItemsDetails(lineItemArrayList: ArrayList<ShipmentLineItemDto>): Boolean =
            runBlocking(IO) {
                val list = arrayListOf<ShipmentLineItem>()
                lineItemArrayList.forEach { list.add(toLineItem(it)) }
                // insertLineItems returns a list, and success means its size equals the input
                // count: 3 items with 3 entries back is true, and empty input is true.
                lineItemDao.insertLineItems(list.toList()).size == lineItemArrayList.size

            }

    override fun getCrateCountByStatus(shipmentId: LongArray, statusString: String): Long =
            runBlocking(IO) {
                lineItemDao.updateStatusForIds(shipmentId, statusString)
            }

    override fun updateActualQuantityItem(
            itemShipmentId: Long, crateShipmentMappingId: Long,
            actualQty: Double, refType: String, displayFlag: Boolean
    ): Boolean =
            runBlocking(IO) {
                // The mode check ignores case, so "mode_load" also selects the loaded column,
                // while any other refType, including an empty one, updates the unloaded quantity.
                if ("MODE_LOAD".equals(refType, ignoreCase = true)) {
                    // True when at least one row matching both ids was changed.
                    lineItemDao.updateLoadedQuantity(itemShipmentId, crateShipmentMappingId, actualQty) > 0
                } else {
                    lineItemDao.updateUnloadedQuantity(itemShipmentId, crateShipmentMappingId, actualQty) > 0
                }
            }


    override fun updateLineItem(lineItem: ShipmentLineItemDto): Boolean =
            runBlocking(IO) {
                val item = toLineItem(lineItem)
                // Before the update, toLineItem turns null text fields into empty strings and a
                // null price into 0.0.
                lineItemDao.updateLineItem(item) > 0
            }

    override fun updateItemStatus(
            itemShipmentId: Long, crateShipmentMappingId: Long,
            status: String, displayFlag: Boolean
    ): Boolean =
            runBlocking(IO) {
                lineItemDao.updateStatusForMapping(itemShipmentId,
                        crateShipmentMappingId, status) > 0
            }

    override fun updateLineItemById(lineItemEntity: ShipmentLineItem, itemShipmentId: Long, crateShipmentMappingId: Long): Boolean {
        return runBlocking(IO) {
            // Both ids are narrowed with toInt() to fit the DAO's parameters. The !! throws a
            // NullPointerException when no stored row matches the pair, so callers must pass the
            // ids of an existing row.
            val lineItem = lineItemDao.findByLineItemAndMapping(itemShipmentId.toInt(), crateShipmentMappingId.toInt())!!
            // Only non-empty / non-zero values overwrite the stored line item
            if (lineItemEntity.itemCd.isNotEmpty())
                lineItem.itemCd = lineItemEntity.itemCd
            if (lineItemEntity.itemName.isNotEmpty())
                lineItem.itemName = lineItemEntity.itemName
            // itemType is nullable on the entity, and this !! throws when the incoming entity has
            // none, so callers must set it.
            if (lineItemEntity.itemType!!.isNotEmpty())
                lineItem.itemType = lineItemEntity.itemType
            // Zero counts as not provided, so this method cannot set quantity, weight, length or
            // price to 0.0: the stored value is kept instead.
            if (lineItemEntity.itemQuantity != 0.0)
                lineItem.itemQuantity = lineItemEntity.itemQuantity
            if (lineItemEntity.weight != 0.0)
                lineItem.weight = lineItemEntity.weight
            if (lineItemEntity.length != 0.0)
                lineItem.length = lineItemEntity.length
            if (lineItemEntity.itemPrice != 0.0)
                lineItem.itemPrice = lineItemEntity.itemPrice
            // The merged stored row is written back, not the incoming entity, so fields the entity
            // left empty keep their stored values.
            lineItemDao.updateLineItem(lineItem) > 0
        }
    }

    override fun getShipmentLineItemData(searchString: String, upperCaseSearchText: String, lowerCaseSearchText: String): MutableList<ShipmentLineItemDto?> =
            runBlocking(IO) {
                val lineItemsList = arrayListOf<ShipmentLineItemDto?>()
                // Unlike getAll, rows are not null-checked here, and every DAO result becomes a
                // DTO.
                lineItemDao.searchShipmentDetails(searchString, upperCaseSearchText, lowerCaseSearchText).forEach { lineItemsList.add(toLineItemDto(it)) }
                lineItemsList
            }

    override fun deleteAll() {
        // The method returns only after the rows are cleared.
        runBlocking(IO) {
            lineItemDao.clearAll()
        }
    }

    override fun deleteRecordByShipmentLineItemIds(shipmentLineItemIds: LongArray) {
        runBlocking(IO) {
            var deletedCount = 0
            // Only ids that getAllIds reports and that also appear in the argument are kept. Each
            // contains check scans the whole array.
            var idsLIst = lineItemDao.getAllIds().filter { shipmentLineItemIds.contains(it) }
            // Delete in chunks of 990 ids
            idsLIst.chunked(990).forEach {
                // For 2,000 matching ids this makes three DAO calls with 990, 990 and 20 ids.
                deletedCount = lineItemDao.deleteByIds(it.toLongArray())
            }
        }
    }

    override fun getAllLineItemsMap(): MutableMap<Long?, ShipmentLineItemDto?> =
            runBlocking(IO) {
                val lineItemsResultMap = mutableMapOf<Long?, ShipmentLineItemDto?>()
                lineItemDao.getAll().forEach {
                    if (it != null) {
                        // Keys are the row ids widened to Long, so if a row id repeated, only the
                        // later DTO would remain. Null rows get no entry.
                        lineItemsResultMap[it.shipmentLineItemId.toLong()] = toLineItemDto(it)
                    }
                }
                lineItemsResultMap
            }


    override fun updateActualItemsAfterInsert(refType: String): Boolean =
            runBlocking(IO) {
                // refType is chosen the same way as in updateActualQuantityItem: "MODE_LOAD" in
                // any case passes "LOADED" and anything else passes "UNLOADED". The result is true
                // when at least one row changed.
                if ("MODE_LOAD".equals(refType, ignoreCase = true)) {
                    lineItemDao.updateActualLoadedQuantityAll("LOADED") > 0
                } else {
                    lineItemDao.updateActualUnloadedQuantityAll("UNLOADED") > 0
                }
            }

    override fun getLineItemCount(itemShipmentId: Long, crateShipmentMappingId: Long): Int =
            runBlocking(IO) {
                lineItemDao.countCrateMappings(itemShipmentId, crateShipmentMappingId)
            }

    override fun getLineItemQuantity(itemShipmentId: Long, crateShipmentMappingId: Long): Double =
            runBlocking(IO) {
                lineItemDao.sumQuantity(itemShipmentId, crateShipmentMappingId)
            }

    override fun deleteRecordByShipmentDetailsIds(shipmentDetailsIds: LongArray) {
        runBlocking(IO) {
            var deletedCount = 0
            // Pending ids from the DAO are narrowed to those in shipmentDetailsIds and then passed
            // on in chunks of at most 990.
            var idsLIst = lineItemDao.getPendingIds().filter { shipmentDetailsIds.contains(it) }
            // Delete in chunks of 990 ids
            idsLIst.chunked(990).forEach {
                deletedCount = lineItemDao.countByIds(it.toLongArray())
            }
        }
    }

    /**
     * Copies stored fields one-to-one and widens the Int id to Long. It resets isScanned,
     * tempLineItemStatus and isLineItemClicked to false or empty, so those values never come back
     * from the database.
     */
    override fun toLineItemDto(input: ShipmentLineItem): ShipmentLineItemDto = let {
        val result = ShipmentLineItemDto()
        result.shipmentLineItemId = input.shipmentLineItemId.toLong()
        result.actualItemQuantity = input.itemActualQuantity
        result.itemCd = input.itemCd
        result.itemName = input.itemName
        result.itemPrice = input.itemPrice
        result.itemQuantity = input.itemQuantity
        result.itemType = input.itemType
        result.barcode = input.itemBarcode
        result.statusCd = input.statusCd
        result.shipmentCrateMappingId = input.shipmentCrateMappingId
        result.loadedQuantity = input.loadedQuantity
        result.unloadedQuantity = input.unloadedQuantity
        result.shipmentDetailsId = input.shipmentDetailsIdInLineItem
        result.isScanned = false
        result.tempLineItemStatus = ""
        result.isLineItemClicked = false
        result.itemLength = input.length
        result.itemWidth = input.width
        result.itemHeight = input.height
        result.itemWeight = input.weight
        result.loadedQuantityStatus = input.updatedLoadedQtyStatus
        result.unloadedQuantityStatus = input.updatedUnloadedQtyStatus
        result.isNewItem = input.isNewItem
        return result
    }

    fun toLineItem(input: ShipmentLineItemDto): ShipmentLineItem = with(input) {
        // The Long id is narrowed with toInt(), so values outside the Int range wrap.
        val shipmentLineItemId = shipmentLineItemId.toInt()
        val shipmentCrateMappingId = shipmentCrateMappingId
        // Null text fields fall back to "" and a null price to 0.0, so the built row gets non-null
        // values for them.
        val itemCd = itemCd ?: ""
        val itemName = itemName ?: ""
        val itemType = itemType ?: ""
        val itemPrice = itemPrice ?: 0.0
        val itemQuantity = itemQuantity
        val itemBarcode = barcode ?: ""
        val lineItemStatusCd = statusCd ?: ""
        val loadedQuantity = loadedQuantity
        val unloadedQuantity = unloadedQuantity
        val shipmentDetailsId = shipmentDetailsId
        var itemLength = itemLength
        var itemHeight = itemHeight
        var itemWidth = itemWidth
        var itemWeight = itemWeight
        var loadedQtyStatus = loadedQuantityStatus
        var unloadedQtyStatus = unloadedQuantityStatus
        var newItemStatus = isNewItem

        // The arguments are positional and must follow ShipmentLineItem's parameter order. The
        // twelfth is passed as null, and input.itemCd goes again into the fifteenth slot without
        // the empty-string default.
        ShipmentLineItem(
                shipmentLineItemId, lineItemStatusCd, shipmentDetailsId, shipmentCrateMappingId,
                itemCd, itemName, itemPrice, itemQuantity, actualItemQuantity, itemType, itemBarcode,
                null, loadedQuantity, unloadedQuantity, input.itemCd, loadedQtyStatus, unloadedQtyStatus, itemLength,
                itemWidth, itemHeight, itemWeight, newItemStatus)
    }

}
