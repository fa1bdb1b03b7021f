/*
 * Gives callers a blocking, id-oriented front over the shipment status DAO taken from AppDatabase.
 * Most methods wrap their DAO work in runBlocking on Dispatchers.IO, so callers wait for the
 * result; clearAll and deleteById instead launch on a fresh CoroutineScope and return at once.
 * Methods that take id arrays or lists often first read the stored ids (findAllIds or
 * findPendingIds), keep those present in the input, and then pass them to the DAO in chunks of
 * INSERT_BATCH_SIZE. The ShipmentLocationDao2 overrides forward to methods of this same class, and
 * toDto and toEntity translate between ShipmentStatusEntity rows and ShipmentStatus objects.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * Serves as both ShipmentStatusRepository and ShipmentLocationDao2, so one injected instance
 * answers calls made through either interface; mContext is kept only for writing log files in
 * isAllStatusValid.
 */
internal class ShipmentStatusRepositoryImpl @Inject constructor(
    private val mContext: Context,
    apiDataSource: ApiDataSource, appDatabase: AppDatabase
) : ShipmentStatusRepository, ShipmentLocationDao2 {
    /**
     * Read once at construction, so every method below works through this one DAO instance.
     */
    private val shipmentStatusDao: ShipmentStatusDao = appDatabase.shipmentStatusDao()

    // ShipmentLocationDao2 is this repository under its older method names.
    override fun findLocationsByIds(shipmentlocationsIds: LongArray): List<Long> = findUnloadedIds(shipmentlocationsIds)
    /**
     * Forwards to deleteByIds, which only touches ids that are already stored.
     */
    override fun updateStatuses(shipmentLocationIds: LongArray) = deleteByIds(shipmentLocationIds)
    /**
     * The LongArray overload routes to the bulk per-column path; the Long overload of
     * existsWithStatus below handles a single row.
     */
    override fun existsWithStatus(column: String, status: Int, shipmentLocationId: LongArray): Boolean = existsByStatusColumn(column, status, shipmentLocationId)
    override fun updateStatus(id: Long) = deleteById(id)
    /**
     * The braces turn the Boolean from hasImages into Unit, so callers through this interface
     * cannot see whether a row changed.
     */
    override fun updateColumnValue(shipmentLocationId: Long, value: Int, column: String) { hasImages(shipmentLocationId, value, column) }
    override fun updateLocations(shipmentLocationIds: ArrayList<Long>) = deleteByIdList(shipmentLocationIds)
    /**
     * Forwards to updateStatusList, which filters against findPendingIds rather than findAllIds.
     */
    override fun refreshLocations(shipmentLocationIds: ArrayList<Long>) = updateStatusList(shipmentLocationIds)
    /**
     * Forwards to updateIds, which acts on stored ids that are not in the given list.
     */
    override fun syncLocations(shipmentLocationIds: ArrayList<Long>) = updateIds(shipmentLocationIds)

    /**
     * Starts countAll on a new scope with its own Job and returns before the call runs; the result
     * is discarded and no reference to the Job is kept.
     */
    override fun clearAll() {
        CoroutineScope(Job()).launch(Dispatchers.IO) {
            shipmentStatusDao.countAll()
        }
    }

    /**
     * Fire-and-forget like clearAll: callers get no signal of when the DAO call finishes or
     * whether it matched a row.
     */
    override fun deleteById(shipmentLocationId: Long) {
        CoroutineScope(Job()).launch(Dispatchers.IO) {
            shipmentStatusDao.deleteById(shipmentLocationId)
        }
    }

    /**
     * The column name picks one DAO call for a single row, and the result is true when that call
     * returns a count above zero; an unknown column returns false without reaching the DAO.
     */
    override fun existsWithStatus(
        column: String,
        status: Int,
        shipmentLocationId: Long
    ): Boolean {
        // Blocks the calling thread until the IO work finishes, which is what allows a plain
        // Boolean return.
        return runBlocking(Dispatchers.IO) {
            // Matching is exact and case-sensitive, so "LoadedStatus" falls through to false.
            when (column) {
                "loadedStatus" -> shipmentStatusDao.updateStatusById(
                    shipmentLocationId,
                    status
                ) > 0

                "unloadedStatus" -> shipmentStatusDao.updateLocationStatus(
                    shipmentLocationId,
                    status
                ) > 0

                "typeOFDelivery" -> shipmentStatusDao.updateDeliveryType(
                    shipmentLocationId,
                    status
                ) > 0

                "checkInStatus" -> shipmentStatusDao.updateStatus(shipmentLocationId, status) > 0
                else -> false
            }
        }
    }

    /**
     * Delegates by column: "loadedStatus" to allLoadedSucceeded, "unloadedStatus" to
     * allLoadedUnloadedSucceeded, "typeOFDelivery" to allUnloadedSucceeded; there is no
     * "checkInStatus" branch, so that column returns false here.
     */
    override fun existsByStatusColumn(
        column: String,
        status: Int,
        shipmentLocationId: LongArray
    ): Boolean {
        return runBlocking(Dispatchers.IO) {
            when (column) {
                "loadedStatus" -> allLoadedSucceeded(status, shipmentLocationId)
                "unloadedStatus" -> allLoadedUnloadedSucceeded(status, shipmentLocationId)
                "typeOFDelivery" -> allUnloadedSucceeded(status, shipmentLocationId)
                else -> false
            }
        }
    }

    /**
     * Unlike the all*Succeeded helpers, the input ids go to the DAO in chunks without first
     * filtering them against stored ids.
     */
    override fun hasStatus(status: Int, shipmentLocationId: LongArray): Boolean {
        return runBlocking(Dispatchers.IO) {
            var affected = 0
            // Chunking example: 2000 ids become three DAO calls of 990, 990 and 20.
            shipmentLocationId.asIterable().chunked(INSERT_BATCH_SIZE).forEach { chunk ->
                affected = shipmentStatusDao.updateLocationStatuses(chunk.toLongArray(), status)
            }
            affected > 0
        }
    }

    /**
     * Same chunked pattern as hasStatus, but calls updateStatusByLocations.
     */
    override fun allHaveStatus(status: Int, shipmentLocationId: LongArray): Boolean {
        return runBlocking(Dispatchers.IO) {
            var affected = 0
            shipmentLocationId.asIterable().chunked(INSERT_BATCH_SIZE).forEach { chunk ->
                affected = shipmentStatusDao.updateStatusByLocations(chunk.toLongArray(), status)
            }
            affected > 0
        }
    }

    /**
     * Runs inside the caller's runBlocking, not its own. Only input ids that exist in the table
     * are counted, e.g. input [1, 2, 5] with stored [1, 2, 3] filters to [1, 2], and the result is
     * true only if the chunked calls return a total of 2. An input with no stored ids gives 0 ==
     * 0, so true.
     */
    private fun allLoadedSucceeded(status: Int, shipmentLocationIdArray: LongArray): Boolean {
        val allIds = shipmentStatusDao.findAllIds()
        // The in check scans the LongArray for each stored id, so cost grows with stored ids times
        // input ids.
        val filteredIds = allIds.filter { it in shipmentLocationIdArray }
        var total = 0
        filteredIds.chunked(INSERT_BATCH_SIZE).forEach { chunk ->
            total += shipmentStatusDao.updateStatusByLocations(chunk.toLongArray(), status)
        }
        return total == filteredIds.size
    }

    /**
     * Same filter, chunk and sum-compare pattern as allLoadedSucceeded, but each chunk goes to
     * updateDeliveryTypeByLocations.
     */
    private fun allUnloadedSucceeded(status: Int, shipmentLocationIdArray: LongArray): Boolean {
        val allIds = shipmentStatusDao.findAllIds()
        val needed = allIds.filter { it in shipmentLocationIdArray }
        var total = 0
        needed.chunked(INSERT_BATCH_SIZE).forEach { chunk ->
            total += shipmentStatusDao.updateDeliveryTypeByLocations(chunk.toLongArray(), status)
        }
        return total == needed.size
    }

    /**
     * Same pattern again, using updateLocationStatuses per chunk.
     */
    private fun allLoadedUnloadedSucceeded(status: Int, shipmentLocationIdArray: LongArray): Boolean {
        val allIds = shipmentStatusDao.findAllIds()
        val needed = allIds.filter { it in shipmentLocationIdArray }
        var total = 0
        needed.chunked(INSERT_BATCH_SIZE).forEach { chunk ->
            total += shipmentStatusDao.updateLocationStatuses(chunk.toLongArray(), status)
        }
        return total == needed.size
    }

    /**
     * whichType is compared to "noOfEpod" ignoring case, so "NOOFEPOD" picks updateImageCount; any
     * other string, including misspellings, goes to updateNumberOfImages.
     */
    override fun hasImages(shipmentLocationId: Long, numberOfImages: Int, whichType: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            if (whichType.equals(
                    "noOfEpod", true
                )
            ) shipmentStatusDao.updateImageCount(shipmentLocationId, numberOfImages) > 0
            else shipmentStatusDao.updateNumberOfImages(shipmentLocationId, numberOfImages) > 0
        }
    }

    /**
     * Returns 0 when no row exists for the id or when the chosen count field is null; "noOfEpod"
     * (any case) reads noOfEpod, anything else reads noOfEsign.
     */
    override fun countByType(shipmentLocationId: Long, whichType: String): Int {
        return runBlocking(Dispatchers.IO) {
            shipmentStatusDao.findById(shipmentLocationId)?.let {
                if (whichType.equals("noOfEpod", true)) it.noOfEpod ?: 0 else it.noOfEsign ?: 0
            } ?: 0
        }
    }

    /**
     * Returns the DAO's Long unchanged, passing the three arguments straight through to
     * countByClientNodeAndStatus.
     */
    override fun findCheckInId(
        shipmentLocationId: Long,
        checkinStatus: Int,
        deliveryTypeCd: String
    ): Long {
        return runBlocking(Dispatchers.IO) {
            shipmentStatusDao.countByClientNodeAndStatus(
                shipmentLocationId, checkinStatus, deliveryTypeCd
            )
        }
    }

    /**
     * Each map key is a shipment location id and its value the amount for that row. displayFlag
     * becomes 1 or 0 for the DAO. deliverTypeCd is matched to "DELIVERYLOCATION" or
     * "PICKUPLOCATION" ignoring case; any other value makes no DAO call. An empty map returns
     * false.
     */
    override fun saveAmounts(
        shipmentLocationAmount: Map<Long, Double>,
        displayFlag: Boolean,
        deliverTypeCd: String,
        transactionId: String,
        paymentType: String,
        otherPaymentDetails: JSONObject?
    ): Boolean {
        return runBlocking(Dispatchers.IO) {
            val isCustomer = if (displayFlag) 1 else 0
            var flag = false
            for ((key, value) in shipmentLocationAmount) {
                // The type test is repeated for every entry even though deliverTypeCd does not
                // change within the loop.
                flag = if (deliverTypeCd.equals("DELIVERYLOCATION", true)) {
                    shipmentStatusDao.updateCashCollected(
                        isCustomer, value, transactionId, paymentType, otherPaymentDetails, key
                    ) > 0
                } else if (deliverTypeCd.equals("PICKUPLOCATION", true)) {
                    shipmentStatusDao.updatePaymentDetails(
                        isCustomer, value, transactionId, paymentType, otherPaymentDetails, key
                    ) > 0
                } else {
                    false
                }
            }
            flag
        }
    }

    /**
     * Adds the per-chunk totals from sumAmountByLocations; an empty array makes no DAO call and
     * returns 0.0.
     */
    override fun sumAmount(shipmentLocationId: LongArray): Double {
        return runBlocking(Dispatchers.IO) {
            var sum = 0.0
            shipmentLocationId.asIterable().chunked(INSERT_BATCH_SIZE).forEach { chunk ->
                sum += shipmentStatusDao.sumAmountByLocations(chunk.toLongArray())
            }
            sum
        }
    }

    /**
     * Same chunked sum as sumAmount but through sumQuantityByLocations, and the total is passed to
     * Logger5.e before it is returned.
     */
    override fun sumAmountByIds(shipmentLocationId: LongArray): Double {
        return runBlocking(Dispatchers.IO) {
            var sum = 0.0
            shipmentLocationId.asIterable().chunked(INSERT_BATCH_SIZE).forEach { chunk ->
                sum += shipmentStatusDao.sumQuantityByLocations(chunk.toLongArray())
            }
            Logger5.e("ShipmentStatusRepositoryImpl", "getBulkCashPaidAmount: $sum")
            sum
        }
    }

    /**
     * Single-row form of the payment update; the type is compared ignoring case against
     * NorvaLiaConstants values rather than inline literals, and an unmatched type returns false
     * with no DAO call.
     */
    override fun updatePayment(
        shipmentLocationId: Long, amount: Double, displayFlag: Boolean, deliverTypeCd: String,
        transactionId: String, paymentType: String, otherPaymentDetails: JSONObject?
    ): Boolean {
        return runBlocking(Dispatchers.IO) {
            val isCustomer = if (displayFlag) 1 else 0
            when {
                deliverTypeCd.equals(
                    NorvaLiaConstants.DELIVERY_LOCATION_TYPE, true
                ) -> shipmentStatusDao.updateCashCollected(
                    isCustomer,
                    amount,
                    transactionId,
                    paymentType,
                    otherPaymentDetails,
                    shipmentLocationId
                ) > 0

                deliverTypeCd.equals(
                    NorvaLiaConstants.PICKUP_LOCATION_TYPE, true
                ) -> shipmentStatusDao.updatePaymentDetails(
                    isCustomer,
                    amount,
                    transactionId,
                    paymentType,
                    otherPaymentDetails,
                    shipmentLocationId
                ) > 0

                else -> false
            }
        }
    }

    /**
     * Iterates the id array, not the map, so map entries whose key is absent from the array are
     * ignored. Every id in the array must be a key of map, or the !! below throws
     * NullPointerException and the whole call fails.
     */
    override fun savePaymentAmounts(
        map: Map<Long, Double>,
        displayFlag: Boolean,
        deliverTypeCd: String,
        shipmentLocationIdArray: LongArray,
        transactionId: String,
        paymentType: String,
        otherPaymentDetails: JSONObject
    ): Boolean {
        return runBlocking(Dispatchers.IO) {
            val isCustomer = if (displayFlag) 1 else 0
            var flag = false
            for (id in shipmentLocationIdArray) {
                val amount = map[id]!!
                flag = if (deliverTypeCd.equals("DELIVERYLOCATION", true)) {
                    shipmentStatusDao.updateCashCollected(
                        isCustomer,
                        amount,
                        transactionId,
                        paymentType,
                        otherPaymentDetails,
                        id
                    ) > 0
                } else if (deliverTypeCd.equals("PICKUPLOCATION", true)) {
                    shipmentStatusDao.updatePaymentDetails(
                        isCustomer,
                        amount,
                        transactionId,
                        paymentType,
                        otherPaymentDetails,
                        id
                    ) > 0
                } else {
                    false
                }
            }
            flag
        }
    }

    /**
     * Blocking wrapper that returns the DAO's id list as is.
     */
    override fun findAllIds(): List<Long> {
        return runBlocking(Dispatchers.IO) {
            shipmentStatusDao.findAllIds()
        }
    }

    /**
     * Keeps only stored ids found in the list, passes them in chunks to countByLocations and
     * discards each result; the two log lines bracket the chunk loop.
     */
    override fun deleteByIdList(shipmentLocationIds: ArrayList<Long>) {
        runBlocking(Dispatchers.IO) {
            // ArrayList.contains is linear, so each stored id scans the whole input list.
            val filtered = shipmentStatusDao.findAllIds().filter { it in shipmentLocationIds }
            Logger5.log(
                "ShipLOCIMPL", "makeRequest Process Shipment status delete for loop started"
            )
            filtered.chunked(INSERT_BATCH_SIZE).forEach { chunk ->
                shipmentStatusDao.countByLocations(chunk.toLongArray())
            }
            Logger5.log("ShipLOCIMPL", "makeRequest Process Shipment status delete for loop ended")
        }
    }

    /**
     * Ids not present in the table are dropped before deleteByLocations is called, so unknown ids
     * cause no DAO call.
     */
    override fun deleteByIds(shipmentLocationIds: LongArray) {
        runBlocking(Dispatchers.IO) {
            val allIds = shipmentStatusDao.findAllIds()
            val needed = allIds.filter { it in shipmentLocationIds }
            needed.chunked(INSERT_BATCH_SIZE).forEach { chunk ->
                shipmentStatusDao.deleteByLocations(chunk.toLongArray())
            }
        }
    }

    /**
     * The base set is findPendingIds, not findAllIds, so only ids that query returns and that are
     * in the list reach countByShipmentDetails.
     */
    override fun updateStatusList(shipmentDetailsIds: ArrayList<Long>) {
        runBlocking(Dispatchers.IO) {
            val needed = shipmentStatusDao.findPendingIds().filter { it in shipmentDetailsIds }
            needed.chunked(INSERT_BATCH_SIZE).forEach { chunk ->
                shipmentStatusDao.countByShipmentDetails(chunk.toLongArray())
            }
        }
    }

    /**
     * Same steps as updateStatusList, taking a LongArray instead of an ArrayList.
     */
    override fun resetStatus(shipmentDetailsIds: LongArray) {
        runBlocking(Dispatchers.IO) {
            val pending = shipmentStatusDao.findPendingIds().filter { it in shipmentDetailsIds }
            pending.chunked(INSERT_BATCH_SIZE).forEach { chunk ->
                shipmentStatusDao.countByShipmentDetails(chunk.toLongArray())
            }
        }
    }

    /**
     * A missing row yields a default ShipmentStatus() rather than null, so callers cannot tell
     * "not found" from an empty record by nullness.
     */
    override fun findById(shipmentLocationId: Long): ShipmentStatus {
        return runBlocking(Dispatchers.IO) {
            val dto = ShipmentStatus()
            shipmentStatusDao.findById(shipmentLocationId)?.let { toDto(it) } ?: dto
        }
    }

    /**
     * Returns the shipmentLocationId of the last row (in DAO order) whose id is in
     * shipmentLocationArray, or 0L when none match or the arrays are empty.
     */
    override fun findLocationId(
        shipmentDetailsId: Long, shipmentLocationArray: LongArray
    ): Long {
        return runBlocking(Dispatchers.IO) {
            val items = shipmentStatusDao.findByShipmentDetails(shipmentDetailsId)
            var found = 0L
            for (item in items) {
                val locId = item.shipmentLocationId
                for (id in shipmentLocationArray) {
                    if (id == locId) {
                        found = locId
                    }
                }
            }
            found
        }
    }

    /**
     * Rows are read chunk by chunk for stored ids present in the input; null entries from the DAO
     * are skipped, so the result can be shorter than the input. Order follows findAllIds, not the
     * input array.
     */
    override fun findByIds(shipmentLocationId: LongArray): List<ShipmentStatus> {
        return runBlocking(Dispatchers.IO) {
            val dtos = mutableListOf<ShipmentStatus>()
            val entities = mutableListOf<ShipmentStatusEntity?>()
            shipmentStatusDao.findAllIds().filter { it in shipmentLocationId }
                .chunked(INSERT_BATCH_SIZE).forEach { chunk ->
                    entities.addAll(shipmentStatusDao.findByLocations(chunk.toLongArray()))
                }
            if (entities.size > 0) {
                for (entity in entities) {
                    entity?.let { dtos.add(toDto(it)) }
                }
            }
            dtos
        }
    }

    /**
     * Only the ids are chunked; the full locStatusCodes array is passed with every chunk.
     */
    override fun findIdsByStatusCodes(
        shipmentLocationIdArray: LongArray, locStatusCodes: Array<String>
    ): LongArray {
        return runBlocking(Dispatchers.IO) {
            val needed = shipmentStatusDao.findAllIds().filter { it in shipmentLocationIdArray }
            val results = mutableListOf<Long>()
            needed.chunked(INSERT_BATCH_SIZE).forEach { chunk ->
                results.addAll(
                    shipmentStatusDao.findIdsByLocationAndStatus(
                        chunk.toLongArray(), locStatusCodes
                    )
                )
            }
            results.toLongArray()
        }
    }

    /**
     * Same as findIdsByStatusCodes but with a single status string passed to
     * findIdsExcludingStatus per chunk.
     */
    override fun findIdsByStatusNotIn(
        shipmentLocationIdArray: LongArray, locationStatusNotIn: String
    ): LongArray {
        return runBlocking(Dispatchers.IO) {
            val needed = shipmentStatusDao.findAllIds().filter { it in shipmentLocationIdArray }
            val results = mutableListOf<Long>()
            needed.chunked(INSERT_BATCH_SIZE).forEach { chunk ->
                results.addAll(
                    shipmentStatusDao.findIdsExcludingStatus(
                        chunk.toLongArray(), locationStatusNotIn
                    )
                )
            }
            results.toLongArray()
        }
    }

    /**
     * The input goes to the DAO in chunks without filtering against stored ids, and the per-chunk
     * results are concatenated in chunk order.
     */
    override fun findIds(shipmentlocationsIds: LongArray): List<Long> {
        return runBlocking(Dispatchers.IO) {
            val results = mutableListOf<Long>()
            shipmentlocationsIds.asIterable().chunked(INSERT_BATCH_SIZE).forEach { chunk ->
                results.addAll(shipmentStatusDao.findLocationIds(chunk.toLongArray()))
            }
            results
        }
    }

    /**
     * Same chunking as findIds with findUnloadedLocationIds; findLocationsByIds also routes here.
     */
    override fun findUnloadedIds(shipmentlocationsIds: LongArray): List<Long> {
        return runBlocking(Dispatchers.IO) {
            val results = mutableListOf<Long>()
            shipmentlocationsIds.asIterable().chunked(INSERT_BATCH_SIZE).forEach { chunk ->
                results.addAll(shipmentStatusDao.findUnloadedLocationIds(chunk.toLongArray()))
            }
            results
        }
    }

    /**
     * Inverted filter: acts on stored ids that are not in the list, e.g. stored [1, 2, 3] with
     * list [2] sends [1, 3] to countByLocations.
     */
    override fun updateIds(shipmentLocationIds: ArrayList<Long>) {
        runBlocking(Dispatchers.IO) {
            val needed = shipmentStatusDao.findAllIds().filter { it.toLong() !in shipmentLocationIds }
            needed.chunked(INSERT_BATCH_SIZE).forEach { chunk ->
                shipmentStatusDao.countByLocations(chunk.toLongArray())
            }
        }
    }

    /**
     * Maps each DTO through toEntity, inserts all at once, and returns true only when the list
     * returned by insertAll has as many elements as the input. If insertAll throws, the exception
     * is logged and written to APICallLogs.txt, insertCount stays 0, and the result is false
     * unless the input was empty.
     */
    override fun isAllStatusValid(shipmentStatusDTOListOuter: List<ShipmentStatus>): Boolean {
        return runBlocking(Dispatchers.IO) {
            val entities = mutableListOf<ShipmentStatusEntity>()
            for (dto in shipmentStatusDTOListOuter) {
                entities.add(toEntity(dto))
            }
            var insertCount = 0
            try {
                // insertCount is set only after insertAll returns, so a failure before then leaves
                // it at 0.
                insertCount = shipmentStatusDao.insertAll(entities.toList()).size
                // The timestamp is formatted with pattern "dd MMM, yyyy HH:mm:ss" and written to
                // APICallLogs.txt through NorvaLiaLocationService.writeLogToFile with mContext.
                val logMsg = DateUtils2.formatDate(
                    System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss"
                ) + "inserted count : " + insertCount
                NorvaLiaLocationService.writeLogToFile(
                    mContext, logMsg, "APICallLogs.txt"
                )
            } catch (e: Exception) {
                Logger5.log(
                    "ShipmentStatusRepository",
                    "ShipmentStatusRepository exception insertall : $e "
                )
                val logMsg =
                    DateUtils2.formatDate(
                        System.currentTimeMillis(),
                        "dd MMM, yyyy HH:mm:ss"
                    ) + "ShipmentStatusRepository exception insertall : $e "
                NorvaLiaLocationService.writeLogToFile(mContext, logMsg, "APICallLogs.txt")
            }
            Logger5.log(
                "ShipmentStatusRepository",
                "ShipmentStatusRepository insertCount: $insertCount input size ${shipmentStatusDTOListOuter.size} "
            )
            insertCount == shipmentStatusDTOListOuter.size
        }
    }

    /**
     * The type string picks one of four DAO setters by exact, case-sensitive match: "waitTimeEnd"
     * calls setStartTime, "loadUnloadTimeStart" calls setDepartureTime, "waitTimeStart" calls
     * setEndTime and "loadUnloadTimeEnd" calls setArrivalTime; anything else returns false.
     */
    override fun existsAtTime(shipmentLocationId: Long, time: Long, type: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            when (type) {
                "waitTimeEnd" -> shipmentStatusDao.setStartTime(shipmentLocationId, time) > 0
                "loadUnloadTimeStart" -> shipmentStatusDao.setDepartureTime(
                    shipmentLocationId,
                    time
                ) > 0

                "waitTimeStart" -> shipmentStatusDao.setEndTime(shipmentLocationId, time) > 0
                "loadUnloadTimeEnd" -> shipmentStatusDao.setArrivalTime(
                    shipmentLocationId,
                    time
                ) > 0

                else -> false
            }
        }
    }

    /**
     * A null entity gives a default ShipmentStatus. Otherwise fields are copied across; nullable
     * counts, statuses, times and clientNodeId become 0, while epodStatus and esignStatus are
     * always 0 and isPartialDeliveryAllowedFl is always "" regardless of the entity.
     */
    private fun toDto(shipmentStatus: ShipmentStatusEntity?): ShipmentStatus {
        val shipmentStatusDto =
            ShipmentStatus()
        if (shipmentStatus != null) {
            shipmentStatusDto.shipmentId = shipmentStatus.shipmentDetailsId
            shipmentStatusDto.checkInStatus = shipmentStatus.checkInStatus
            shipmentStatusDto.epodStatus = 0
            shipmentStatusDto.loadedStatus = shipmentStatus.loadedStatus ?: 0
            shipmentStatusDto.esignStatus = 0
            shipmentStatusDto.feedbackStaus = shipmentStatus.feedbackStatus ?: 0
            shipmentStatusDto.numberOfEsigns = shipmentStatus.noOfEsign ?: 0
            shipmentStatusDto.numberOfEpods = shipmentStatus.noOfEpod ?: 0
            shipmentStatusDto.isOriginAlertSent = shipmentStatus.isOriginAlertSend
            shipmentStatusDto.isDestinationALertSent = shipmentStatus.isDestinationAlertSend
            shipmentStatusDto.cashCollectedStatus = shipmentStatus.cashCollectedStatus
            shipmentStatusDto.locationStatusCd = shipmentStatus.locationStatusCd
            shipmentStatusDto.unloadedStatus = shipmentStatus.unloadedStatus ?: 0
            shipmentStatusDto.checkInTime = shipmentStatus.checkInTime
            shipmentStatusDto.cashCollectedAmount = shipmentStatus.cashCollectedAmount
            shipmentStatusDto.isPartialDeliveryAllowedFl = ""
            shipmentStatusDto.transactionId = shipmentStatus.transactionID
            shipmentStatusDto.paymentType = shipmentStatus.paymentType
            shipmentStatusDto.completedTimestamp = shipmentStatus.completedOrderTimeStamp
            shipmentStatusDto.cashPaidStatus = shipmentStatus.actualCashPaidStatus
            shipmentStatusDto.cashPaid = shipmentStatus.actualCashPaid
            shipmentStatusDto.isBulkCheck = shipmentStatus.isBulkCheck
            shipmentStatusDto.typeOfDelivery = shipmentStatus.typeOFDelivery
            shipmentStatusDto.deliveryTypeCd = shipmentStatus.deliveryTypeCd
            shipmentStatusDto.otherPaymentDetails = shipmentStatus.otherPaymentDetails
            shipmentStatusDto.waitTimeStart = shipmentStatus.waitTimeStart ?: 0
            shipmentStatusDto.waitTimeEnd = shipmentStatus.waitTimeEnd ?: 0
            shipmentStatusDto.loadUnloadTimeStart = shipmentStatus.loadUnloadTimeStart ?: 0
            shipmentStatusDto.loadUnloadTimeEnd = shipmentStatus.loadUnloadTimeEnd ?: 0
            shipmentStatusDto.shipmentLocationId = shipmentStatus.shipmentLocationId
            shipmentStatusDto.clientNodeId = shipmentStatus.clientNodeId ?: 0
        }
        return shipmentStatusDto
    }

    /**
     * Null strings become "" and null times or clientNodeId become 0; cashCollectedMode, timeStamp and
     * notDeliveredReason are stored as null.
     */
    private fun toEntity(shipmentStatusDto: ShipmentStatus): ShipmentStatusEntity {
        return ShipmentStatusEntity(
            shipmentLocationId = shipmentStatusDto.shipmentLocationId,
            shipmentDetailsId = shipmentStatusDto.shipmentId,
            cashCollectedStatus = shipmentStatusDto.cashCollectedStatus,
            actualCashPaidStatus = shipmentStatusDto.cashPaidStatus,
            checkInStatus = shipmentStatusDto.checkInStatus,
            feedbackStatus = shipmentStatusDto.feedbackStaus,
            isDestinationAlertSend = shipmentStatusDto.isDestinationALertSent,
            isOriginAlertSend = shipmentStatusDto.isOriginAlertSent,
            isBulkCheck = shipmentStatusDto.isBulkCheck,
            loadedStatus = shipmentStatusDto.loadedStatus,
            unloadedStatus = shipmentStatusDto.unloadedStatus,
            checkInTime = shipmentStatusDto.checkInTime ?: "",
            locationStatusCd = shipmentStatusDto.locationStatusCd ?: "",
            cashCollectedMode = null,
            cashCollectedAmount = shipmentStatusDto.cashCollectedAmount,
            noOfEsign = shipmentStatusDto.numberOfEsigns,
            noOfEpod = shipmentStatusDto.numberOfEpods,
            timeStamp = null,
            notDeliveredReason = null,
            completedOrderTimeStamp = shipmentStatusDto.completedTimestamp ?: "",
            actualCashPaid = shipmentStatusDto.cashPaid,
            transactionID = shipmentStatusDto.transactionId ?: "",
            paymentType = shipmentStatusDto.paymentType ?: "",
            typeOFDelivery = shipmentStatusDto.typeOfDelivery,
            deliveryTypeCd = shipmentStatusDto.deliveryTypeCd ?: "",
            otherPaymentDetails = shipmentStatusDto.otherPaymentDetails ?: "",
            waitTimeStart = shipmentStatusDto.waitTimeStart ?: 0,
            waitTimeEnd = shipmentStatusDto.waitTimeEnd ?: 0,
            loadUnloadTimeStart = shipmentStatusDto.loadUnloadTimeStart ?: 0,
            loadUnloadTimeEnd = shipmentStatusDto.loadUnloadTimeEnd ?: 0,
            clientNodeId = shipmentStatusDto.clientNodeId ?: 0
        )
    }

    /**
     * INSERT_BATCH_SIZE drives every chunked read, update, sum and delete here, not only inserts;
     * e.g. 1000 ids take two DAO calls, 990 and 10.
     */
    companion object {
        // Largest number of ids passed to a single DAO call
        private const val INSERT_BATCH_SIZE = 990
    }
}
