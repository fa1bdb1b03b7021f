/*
 * Stores and reads crate-to-shipment mapping rows through a DAO taken from the app database, and
 * turns them into ShipmentCrateMobileDto objects for callers. Each public operation runs its DAO
 * calls inside runBlocking on the IO dispatcher, so the result is ready when the call returns.
 * Reads that carry line items go through convertToDtos and then convertEntity, which hands each
 * line item to shipmentLineItemRepository; writes go the other way through toEntity. Bulk deletes,
 * counts and lookups first keep only the given ids that are already stored, then query in chunks
 * of 990. asShipmentCrateDao exposes the same operations behind an interface that accepts nulls.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

/**
 * Every read and write blocks the calling thread until the DAO finishes on the IO dispatcher.
 */
class ShipmentCrateRepositoryImpl @Inject constructor(
    context: Context,
    apiDataSource: ApiDataSource,
    appDatabase: AppDatabase,
    private val shipmentLineItemRepository: ShipmentLineItemRepository
) : CrateRepository {

   /**
    * The DAO is fetched once, at construction, and shared by every method, including the calls
    * made through asShipmentCrateDao.
    */
   private val shipmentCrateDao: CrateShipmentDao = appDatabase.shipmentLocWithCratesDao()
    /**
     * Deletes only ids that are both requested and stored. For example, with stored ids 1, 2 and 3
     * and a request for 2, 3 and 9, the ids 2 and 3 are deleted and 9 is ignored.
     */
    override fun deleteByShipmentIds(crateShipmentMappingIds: LongArray) {
        runBlocking(Dispatchers.IO) {
            val crateShipmentMappingIdList = shipmentCrateDao.getAllCrateShipmentMappingIds()
            val filteredMappingIds = crateShipmentMappingIdList.filter { it in crateShipmentMappingIds }
            // Splitting into chunks means no single DAO call gets more than 990 ids; 2000 matching
            // ids become three calls with 990, 990 and 20 ids.
            filteredMappingIds.chunked(990).forEach {
                shipmentCrateDao.deleteCrateShipmentMappings(it.toLongArray())
            }
        }
    }

    override fun getCrateQuantity(crateMappingId: Long): Double = runBlocking(Dispatchers.IO) {
        shipmentCrateDao.getCrateQuantity(crateMappingId)
    }

    override fun getAll(): List<ShipmentCrateMobileDto> = runBlocking(Dispatchers.IO) {
        val entityList = shipmentCrateDao.getAllCrateShipmentMappings()

        // Null rows from the DAO are skipped, so the list can be shorter than the row count.
        entityList
            .mapNotNull { entity ->
            entity?.let { convertEntity(it) }
        }
    }


    /**
     * The map is keyed by crateShipmentMappingId; if two rows share an id, the later one replaces
     * the earlier one.
     */
    override fun getCrateMap(): Map<Long, ShipmentCrateMobileDto?> = runBlocking(Dispatchers.IO) {
        val shipmentCrateMapData = mutableMapOf<Long, ShipmentCrateMobileDto>()

        val shipmentCrateEntityList = shipmentCrateDao.getAllCrateShipmentMappings()
        Logger.log("ShipmentCrateRepositoryImpl", "shipmentCrateEntityList: $shipmentCrateEntityList")

        // Null rows add no entry; the only effect is the Else log line.
        shipmentCrateEntityList.forEach { shipmentCrateEntity ->
            if (shipmentCrateEntity != null) {
                shipmentCrateMapData.put(
                    key = shipmentCrateEntity.crateShipmentMappingId,
                    value = convertEntity(shipmentCrateEntity)
                )
                Logger.log("ShipmentCrateRepositoryImpl", "If_shipmentCrateMapData: $shipmentCrateMapData")
            } else {
                Logger.log("ShipmentCrateRepositoryImpl", "Else_shipmentCrateMapData: $shipmentCrateMapData")

            }
        }

        Logger.log("ShipmentCrateRepositoryImpl", "Returned_shipmentCrateMapData: $shipmentCrateMapData")

        return@runBlocking shipmentCrateMapData
    }

    override fun findIdsByStatus(statusString: Array<String>): LongArray = runBlocking(Dispatchers.IO) {
        shipmentCrateDao.getIdsByStatusCodes(statusString)
    }

    /**
     * Clears the whole crate mapping table, not just one shipment's rows.
     */
    override fun deleteAll() {
        // The method returns only after the rows are gone.
        runBlocking(Dispatchers.IO) {
            shipmentCrateDao.deleteAll()
        }
    }

    override fun updateAll(crateMobileDTOsBean: List<ShipmentCrateMobileDto?>): Boolean = runBlocking(Dispatchers.IO) {
        // Null DTOs are dropped before conversion, but the check below compares against the
        // original size. Three DTOs with one null give at most two updated rows, so the result is
        // false.
        val entities = crateMobileDTOsBean.filterNotNull().map { convertCrateToEntity(it) }
        val result = shipmentCrateDao.updateAllCrates(entities.toMutableList())
        result == crateMobileDTOsBean.size
    }

    override fun insertAll(shipmentCratesDTOList: List<ShipmentCrateMobileDto?>): Boolean = runBlocking(Dispatchers.IO) {
        // As in updateAll, nulls are skipped here but counted in the size check, so any null in
        // the input makes the result false.
        val crateGroup = shipmentCratesDTOList.mapNotNull { it?.let { (convertCrateToEntity(it)) } }
        val successList = shipmentCrateDao.insertAllCrates(crateGroup.toMutableList())
        return@runBlocking successList.size == shipmentCratesDTOList.size
    }

    /**
     * Writes through updateCrate, not an insert; true only when the DAO returns a value above
     * zero.
     */
    override fun insertCrate(shipmentCrateMobileDTOsBean: ShipmentCrateMobileDto): Boolean = runBlocking(Dispatchers.IO) {

        val shipmentCrateEntity = convertCrateToEntity(shipmentCrateMobileDTOsBean)
        val updatedId = shipmentCrateDao.updateCrate(shipmentCrateEntity)
        return@runBlocking updatedId > 0  // Return true if the update was successful
    }

    /**
     * Reads the stored mapping row and overlays only the incoming fields that are set, then writes
     * the row back.
     */
    override fun linkCrateToMapping(shipmentCrateEntity: ShipmentCrateEntity, crateShipmentMappingId: Long):
            Boolean = runBlocking(Dispatchers.IO) {

        val localCrate = shipmentCrateDao.getCrateShipmentMapping(crateShipmentMappingId)

        // crateCd and crateType are force-unwrapped, so a null in either throws before any write.
        // An empty string keeps the stored value.
        if (shipmentCrateEntity.crateCd!!.isNotEmpty()) localCrate.crateCd = shipmentCrateEntity.crateCd
        if (shipmentCrateEntity.crateType!!.isNotEmpty()) localCrate.crateType = shipmentCrateEntity.crateType
        // Zero counts as not given: an incoming noOfUnits of 0.0 keeps the stored value, and 5.0
        // replaces it. The same applies to amount and weight.
        if (shipmentCrateEntity.noOfUnits != 0.0) localCrate.noOfUnits = shipmentCrateEntity.noOfUnits
        if (shipmentCrateEntity.crateAmount != 0.0) localCrate.crateAmount = shipmentCrateEntity.crateAmount
        if (shipmentCrateEntity.crateWeight != 0.0) localCrate.crateWeight = shipmentCrateEntity.crateWeight

        val updatedId = shipmentCrateDao.updateCrate(localCrate)
        return@runBlocking updatedId > 0
    }

    private fun convertCrateToEntity(crate: ShipmentCrateMobileDto): ShipmentCrateEntity {
        return crate.toEntity()
    }

    /**
     * Null crateCd, crateType and statusCd become empty strings. All other fields are copied as
     * they are, and the mapping id goes into crateShipmentMappingId.
     */
    private fun ShipmentCrateMobileDto.toEntity(): ShipmentCrateEntity {
        return ShipmentCrateEntity(
            crateShipmentMappingId = this.shipmentMappingId,
            shipmentDetailsIdInCrate = this.shipmentDetailsId,
            crateAmount = this.crateAmount,
            crateWeight = this.crateWeight,
            crateCd = this.crateCd ?: "",
            crateType = this.crateType ?: "",
            crateLocation = this.crateLocation.toString(),
            noOfUnits = this.noOfUnits,
            statusCd = this.statusCd ?: "",
            loadedUnits = this.loadedUnits,
            unloadedUnits = this.unloadedUnits,
            isNewCrate = this.isNewCrate
        )
    }

    /**
     * "Load" in any letter case, such as "LOAD" or "load", goes to updateCrateQuantity. Every
     * other mode, including an empty string, goes to updateCrateStatus. Both get the same id,
     * status and quantity.
     */
    override fun updateCrateMapping(crateShipmentMappingId: Long, status: String, displayFlag: Boolean, quantity: Double, mode: String): Boolean = runBlocking(Dispatchers.IO) {
         if ("Load".equals(mode, ignoreCase = true)) {
             val updatedRows = shipmentCrateDao.updateCrateQuantity(crateShipmentMappingId, status, quantity)
             updatedRows > 0
         }else {
             val updatedRows = shipmentCrateDao.updateCrateStatus(
                 crateShipmentMappingId,
                 status,
                 quantity
             )
             updatedRows > 0
         }

    }

    /**
     * The three count methods pass their arguments straight to three different DAO count queries;
     * they differ only in which query runs.
     */
    override fun countByStatuses(shipmentid: LongArray, statusString: Array<String>): Long = runBlocking(Dispatchers.IO) {
        shipmentCrateDao.countByShipmentIds(shipmentid, statusString)
    }

    override fun countByStatusesForUnload(shipmentid: LongArray, statusString: Array<String>): Long = runBlocking(Dispatchers.IO) {
        shipmentCrateDao.countByShipmentIdsAndStatus(shipmentid, statusString)
    }

    /**
     * The argument holds shipment detail ids, not mapping ids. Only the ids found among the stored
     * detail ids are deleted, 990 at a time.
     */
    override fun deleteByIds(shipmentDetailsId: LongArray) {
        runBlocking(Dispatchers.IO) {
            val shipmentDetailIds = shipmentCrateDao.getAllShipmentDetailsIds().filter { it in shipmentDetailsId }

            shipmentDetailIds.chunked(990).forEach {
                shipmentCrateDao.deleteByShipmentDetailsIds(it.toLongArray())
            }
        }
    }

    override fun countByShipmentDetails(shipmentid: LongArray, statusString: Array<String>): Long = runBlocking(Dispatchers.IO) {
        shipmentCrateDao.countByShipmentIdsAndStatusCodes(shipmentid, statusString)
    }

    override fun countCrates(shipmentDetailsId: LongArray): Int = runBlocking(Dispatchers.IO) {
        // The same intersection as deleteByIds; an empty argument or an empty table leaves nothing
        // to query, and the count is 0.
        val shipmentDetailIds = shipmentCrateDao.getAllShipmentDetailsIds().filter { it in shipmentDetailsId }
        var crateCount = 0

        // Query in chunks of 990 ids and add up the counts
        shipmentDetailIds.chunked(990).forEach {
            // Each chunk's count is added to the total, so the result is the sum over all the
            // chunk queries.
            crateCount += shipmentCrateDao.countCratesByShipmentDetailsIds(it.toLongArray())
        }
        return@runBlocking crateCount
    }

    /**
     * Only the value 2 selects the query that joins line items with a status condition; any other
     * value uses the plain query by detail ids. The results from all chunks are appended in chunk
     * order.
     */
    override fun findByShipmentIds(showCompleteShipment: Int, shipmentIdArray: LongArray): ArrayList<ShipmentCrateMobileDto> = runBlocking(Dispatchers.IO) {
        val shipmentDetailIds = shipmentCrateDao.getAllShipmentDetailsIds().filter { it in shipmentIdArray }
        val allShipmentCratePair = mutableListOf<ShipmentCrateWithLineItems>()

        // Query in chunks of 990 ids
        if (showCompleteShipment == 2) {
            shipmentDetailIds.chunked(990).forEach {
                val cratePair = shipmentCrateDao.getCrateAndLineItemByShipmentIdsAndStatusCd(it.toLongArray())
                allShipmentCratePair.addAll(cratePair)
            }
        } else {
            shipmentDetailIds.chunked(990).forEach {
                val cratePair = shipmentCrateDao.getCratesByShipmentDetailsIds(it.toLongArray())
                allShipmentCratePair.addAll(cratePair)
            }
        }
        // convertToDtos attaches the line items, and each crate becomes one DTO. The returned
        // value is a fresh ArrayList.
        val mShipmentCrateList = ArrayList(convertToDtos(allShipmentCratePair))
        return@runBlocking ArrayList(mShipmentCrateList)
    }

    override fun findBySearchText(searchString: String, upperCaseSearchText: String, lowerCaseSearchText: String):
            List<ShipmentCrateMobileDto> = runBlocking(Dispatchers.IO) {

        // The DAO gets the search text in three forms; matching on them happens inside the query.
        val crateList = shipmentCrateDao.searchCrates(searchString, upperCaseSearchText, lowerCaseSearchText)

        val crateMobileList = ArrayList<ShipmentCrateMobileDto>()

        for (crateItem in crateList) {
            // convertEntity always returns a DTO, so every row found appears in the list.
            val crateInterim: ShipmentCrateMobileDto? = convertEntity(crateItem)
            crateMobileList.add(crateInterim!!)
        }
        return@runBlocking crateMobileList
    }

    override fun findByShipmentId(tripType: Int, shipmentId: Long): ArrayList<ShipmentCrateMobileDto> = runBlocking(Dispatchers.IO) {
        val allShipmentCratePair = mutableListOf<ShipmentCrateWithLineItems>()

        // Query crates by the single shipment ID
        val cratePair = if (tripType == 2) {
            shipmentCrateDao.getCratesLineItemByShipmentId(shipmentId)
        } else {
            shipmentCrateDao.getLineItemsByShipmentId(shipmentId)
        }
        cratePair?.let { allShipmentCratePair.addAll(it) }
        val mShipmentCrateList = ArrayList(convertToDtos(allShipmentCratePair))
        return@runBlocking ArrayList(mShipmentCrateList)
    }

    /**
     * Builds a DTO from one entity. Fields with no stored source get fixed defaults: empty barcode
     * and client id, not scanned, and the same sync status text for loaded and delivered.
     */
    override fun convertEntity(input: ShipmentCrateEntity): ShipmentCrateMobileDto {

        val mShipmentCrateDto = ShipmentCrateMobileDto()
        mShipmentCrateDto.setAmount(input.crateAmount ?: 0.0)
        // toInt keeps only the low 32 bits, so a mapping id above Int.MAX_VALUE becomes a
        // different number here. shipmentMappingId on the next line keeps the full Long.
        mShipmentCrateDto.shipmentCrateMappingId = input.crateShipmentMappingId.toInt()
        mShipmentCrateDto.shipmentMappingId = input.crateShipmentMappingId
        mShipmentCrateDto.shipmentId = input.shipmentDetailsIdInCrate // shipmentId corresponds to shipmentDetailsId field
        mShipmentCrateDto.setBarcode("")
        mShipmentCrateDto.setIsScannedShipmentCrateDetail(false)
        mShipmentCrateDto.setAmount(input.crateAmount ?: 0.0)
        mShipmentCrateDto.setLoadedSyncStatus("NOT_VERIFIFIED")
        mShipmentCrateDto.setDeliveredSyncStatus("NOT_VERIFIFIED")
        mShipmentCrateDto.setClientShipmentId("")

        mShipmentCrateDto.crateAmount = input.crateAmount
        mShipmentCrateDto.crateCd = input.crateCd
        mShipmentCrateDto.crateLocation = input.crateLocation
        mShipmentCrateDto.crateType = input.crateType
        mShipmentCrateDto.crateWeight = input.crateWeight
        mShipmentCrateDto.noOfUnits = input.noOfUnits
        mShipmentCrateDto.statusCd = input.statusCd
        mShipmentCrateDto.shipmentDetailsId = input.shipmentDetailsIdInCrate
        mShipmentCrateDto.loadedUnits = input.loadedUnits
        mShipmentCrateDto.unloadedUnits = input.unloadedUnits
        // A null or empty line item list gives an empty mutable list, so lineItemListArray is
        // never null after conversion.
        val lineItemDtos = if (input.lineItemEntities.isNullOrEmpty()) {
            mutableListOf()
        } else {
            convertLineItems(input.lineItemEntities!!).toMutableList()
        }
        mShipmentCrateDto.lineItemListArray = lineItemDtos
        mShipmentCrateDto.isScanned = false
        mShipmentCrateDto.tempCrateStatus = ""
        mShipmentCrateDto.tempCrateCount = ""
        mShipmentCrateDto.isNewCrate = input.isNewCrate

        return mShipmentCrateDto
    }

    // Converting ShipmentCrateWithLineItems to ShipmentCrateMobileDTO with its line items attached
    fun convertToDtos(input: List<ShipmentCrateWithLineItems>): List<ShipmentCrateMobileDto> {
        // The crate entity inside each pair is changed in place: its line items are set on it
        // before convertEntity reads them back.
        val mShipmentCrateList = mutableListOf<ShipmentCrateMobileDto>()

        input.forEach { shipmentCrateWithLineItems ->
            val mShipmentCrateDto = shipmentCrateWithLineItems.shipmentCrate
            val lineItemEntities = shipmentCrateWithLineItems.lineItems

            // Check if lineItemEntities are available
            if (lineItemEntities.isNotEmpty()) {
                val lineItems = lineItemEntities as MutableList<ShipmentLineItem>
                mShipmentCrateDto.lineItemEntities = lineItems
            }
            mShipmentCrateList.add(convertEntity(mShipmentCrateDto))
        }
        return mShipmentCrateList
    }

    // Convert list of LineItems from Entities to DTOs
    private fun convertLineItems(lineItemEntities: List<ShipmentLineItem?>): List<ShipmentLineItemDto> {
        // Null entries are skipped, so the result can be shorter than the input. Each remaining
        // item is converted by shipmentLineItemRepository.
        val mLineItemDTOList: MutableList<ShipmentLineItemDto?> = mutableListOf()

        lineItemEntities.forEach { lineItem ->
            lineItem?.let {
                val convertedItem = shipmentLineItemRepository.convertLineItemEntity(it)
                mLineItemDTOList.add(convertedItem)
            }
        }
        return mLineItemDTOList as List<ShipmentLineItemDto>
    }

    /**
     * This repository seen through ShipmentCrateDao, the name the app injects it by (same
     * members, nullable signatures). A null id array, status array or list counts as empty;
     * countByDetailIds is countCrates and countByStatusAndShipment is countByStatusesForUnload.
     */
    val asShipmentCrateDao: ShipmentCrateDao = object : ShipmentCrateDao {
        // Inside the object expression, this means the adapter, so the outer repository is
        // captured here explicitly.
        private val repo = this@ShipmentCrateRepositoryImpl
        override fun deleteAll() = repo.deleteAll()
        // Null elements are removed from the status array, and a null array is treated as empty,
        // before the call.
        override fun findIdsByStatus(statusString: Array<String?>?): LongArray? = repo.findIdsByStatus(statusString.orEmpty().filterNotNull().toTypedArray())
        override fun getAll(): List<ShipmentCrateMobileDto?>? = repo.getAll()
        override fun deleteByIds(ids: LongArray?) = repo.deleteByIds(ids ?: LongArray(0))
        // The repository's list is copied into a new ArrayList, so callers may change the copy
        // without touching the repository's list.
        override fun findByShipmentId(type: Int, shipmentId: Long): ArrayList<ShipmentCrateMobileDto?>? = ArrayList(repo.findByShipmentId(type, shipmentId))
        override fun findByShipmentIds(type: Int, shipmentIdArray: LongArray?): ArrayList<ShipmentCrateMobileDto?>? = ArrayList(repo.findByShipmentIds(type, shipmentIdArray ?: LongArray(0)))
        override fun findBySearchText(searchString: String?, upperCaseSearchText: String?, lowerCaseSearchText: String?): List<ShipmentCrateMobileDto?>? =
            repo.findBySearchText(searchString ?: "", upperCaseSearchText ?: "", lowerCaseSearchText ?: "")
        override fun deleteByShipmentIds(ids: LongArray?) = repo.deleteByShipmentIds(ids ?: LongArray(0))
        override fun insertAll(shipmentCratesDTOList: List<ShipmentCrateMobileDto?>?): Boolean = repo.insertAll(shipmentCratesDTOList.orEmpty())
        // A null bean returns false without reaching the database.
        override fun insertCrate(shipmentCrateMobileDTOsBean: ShipmentCrateMobileDto?): Boolean = shipmentCrateMobileDTOsBean != null && repo.insertCrate(shipmentCrateMobileDTOsBean)
        override fun linkCrateToMapping(shipmentCrateEntity: ShipmentCrateEntity?, crateShipmentMappingId: Long): Boolean =
            shipmentCrateEntity != null && repo.linkCrateToMapping(shipmentCrateEntity, crateShipmentMappingId)
        override fun updateCrateMapping(crateShipmentMappingId: Long, status: String?, displayFlag: Boolean, quantity: Double, mode: String?): Boolean =
            repo.updateCrateMapping(crateShipmentMappingId, status ?: "", displayFlag, quantity, mode ?: "")
        override fun updateAll(crateMobileDTOsBean: List<ShipmentCrateMobileDto?>?): Boolean = repo.updateAll(crateMobileDTOsBean.orEmpty())
        override fun getCrateQuantity(crateShipmentMappingId: Long): Double = repo.getCrateQuantity(crateShipmentMappingId)
        override fun countByDetailIds(shipmentDetailsId: LongArray?): Int = repo.countCrates(shipmentDetailsId ?: LongArray(0))
        override fun countByShipmentDetails(shipmentid: LongArray?, statusString: Array<String?>?): Long =
            repo.countByShipmentDetails(shipmentid ?: LongArray(0), statusString.orEmpty().filterNotNull().toTypedArray())
        override fun countByStatusAndShipment(shipmentid: LongArray?, statusString: Array<String?>?): Long =
            repo.countByStatusesForUnload(shipmentid ?: LongArray(0), statusString.orEmpty().filterNotNull().toTypedArray())
        override fun countByStatuses(shipmentid: LongArray?, statusString: Array<String?>?): Long =
            repo.countByStatuses(shipmentid ?: LongArray(0), statusString.orEmpty().filterNotNull().toTypedArray())
        // The map is copied into a HashMap whose key and value types allow null.
        override fun getCrateMap(): Map<Long?, ShipmentCrateMobileDto?>? = HashMap<Long?, ShipmentCrateMobileDto?>(repo.getCrateMap())
        override fun convertEntity(input: ShipmentCrateEntity): ShipmentCrateMobileDto = repo.convertEntity(input)
    }
}
