/*
 * Exposes the offline action queue as a blocking repository over the Room DAO taken from
 * AppDatabase. Each member wraps a single DAO call, or a short sequence of them, in runBlocking on
 * Dispatchers.IO, so the caller's thread waits until the database work finishes. Rows come back as
 * OfflineDataEntity and are turned into OfflineData by the two extension functions at the end of
 * the class. Most queries filter by a set of status constants and numeric action ids, and boolean
 * results mean that the DAO returned a count or row id above zero.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class OfflineRepositoryImpl @Inject constructor(context: Context, apiDataSource: ApiDataSource, appDatabase: AppDatabase) : OfflineRepository {

    /**
     * Fetched once at construction and shared by every member, so all calls go through the same
     * DAO instance.
     */
    private val offlineDataDao : OfflineDataDao = appDatabase.offlineDataDao()

    /**
     * Null rows from the DAO are dropped before mapping, so the list holds only converted entities
     * and may be empty.
     */
    override val allOfflineRecords: List<OfflineData>
        get() = runBlocking(Dispatchers.IO) {
            offlineDataDao.getAll()
                .filterNotNull()
                .map { it.toOfflineData() }
        }

    override fun isOfflineQueueRequired(shipmentDetailsId: Long): Boolean {
        return runBlocking(Dispatchers.IO) {
            offlineDataDao.deleteByShipmentDetailsId(shipmentDetailsId) > 0
        }
    }

    /**
     * True when at least one row has action id 1000 and STATUS_NEW.
     */
    override val isStopTripSyncPending: Boolean
        get() = runBlocking(Dispatchers.IO) {
            offlineDataDao.countDataStatusByActionId(
                1000,
                OfflineData.STATUS_NEW
            ) > 0
        }

    /**
     * Falls back to the current time only when no row matches. A matching row whose
     * shipmentLocationId is null yields 0.
     */
    override val offlineTripStopTime: Long
        get() = runBlocking(Dispatchers.IO) {
            offlineDataDao
                .findByStatusAndActionIds(
                    arrayOf(OfflineData.STATUS_NEW),
                    arrayOf(Integer.valueOf(1000))
                )
                ?.let { it.shipmentLocationId ?: 0L }
                ?: System.currentTimeMillis()
        }

    /**
     * Never null: the nullable extension below turns a missing row into a default OfflineData.
     */
    override val offlineLoadDataForLM: OfflineData
        get() = runBlocking(Dispatchers.IO) {
            offlineDataDao.findByStatusAndActionIds(
                arrayOf(OfflineData.STATUS_NEW, OfflineData.STATUS_SYNCING),
                arrayOf(
                    Integer.valueOf(100),
                    Integer.valueOf(101),
                    Integer.valueOf(102),
                    Integer.valueOf(103)
                )
            )
                .toOfflineData()
        }

    /**
     * Queries only STATUS_NEW, the same call as newAndSyncingDataOnDataSyncStart, and returns a
     * default OfflineData when nothing matches.
     */
    override val newAndSyncingData: OfflineData
        get() = runBlocking(Dispatchers.IO) {
            offlineDataDao.findFirstByStatus(arrayOf(OfflineData.STATUS_NEW))
                ?.toOfflineData() ?: OfflineData()
        }

    override val isOfflineDataHasRecord: Boolean
        get() = runBlocking(Dispatchers.IO) {
            offlineDataDao.deleteByStatus(arrayOf(OfflineData.STATUS_NEW, OfflineData.STATUS_SYNCING)) > 0
        }

    /**
     * Returns the raw count of rows in STATUS_ERROR or STATUS_SYNCED, which is 0 when there are
     * none.
     */
    override fun checkOfflineTable(): Int {
        return runBlocking(Dispatchers.IO) {
            offlineDataDao.countByStatus(
                arrayOf(OfflineData.STATUS_ERROR, OfflineData.STATUS_SYNCED)
            )
        }
    }

    override val isOfflineDataHasSyncingRecord: List<OfflineData>
        get() = runBlocking(Dispatchers.IO) {
            offlineDataDao.findByStatus(arrayOf(OfflineData.STATUS_SYNCING))
                .filterNotNull()
                .map { it.toOfflineData() }
        }

    override val newAndSyncingDataOnDataSyncStart: OfflineData
        get() = runBlocking(Dispatchers.IO) {
            offlineDataDao.findFirstByStatus(arrayOf(OfflineData.STATUS_NEW))
                ?.toOfflineData() ?: OfflineData()
        }

    override val offlineDataCountForMultiPickupAndDeliver: Int
        get() = runBlocking(Dispatchers.IO) {
            offlineDataDao.updateActionStatus(
                arrayOf(
                    OfflineData.STATUS_NEW,
                    OfflineData.STATUS_SYNCING
                ),
                arrayOf(
                    Integer.valueOf(202),
                    Integer.valueOf(204),
                    Integer.valueOf(701),
                    Integer.valueOf(711)
                )
            )
        }

    /**
     * True when the DAO counts one or more rows for this line item that are not STATUS_SYNCED and
     * carry one of the listed action ids.
     */
    override fun isDataPresentForLineItem(lineItemId: Long): Boolean {
        return runBlocking(Dispatchers.IO) {
            offlineDataDao.countNotInStatus(
                lineItemId,
                OfflineData.STATUS_SYNCED,
                arrayOf(
                    Integer.valueOf(101),
                    Integer.valueOf(100),
                    Integer.valueOf(301),
                    Integer.valueOf(300),
                    Integer.valueOf(102),
                    Integer.valueOf(103),
                    Integer.valueOf(102),
                    Integer.valueOf(103)
                )
            ) > 0
        }
    }

    /**
     * Looks only at NEW or SYNCING rows for the given shipment and action. Returns null rather
     * than a default object when none match.
     */
    override fun getPreviousActionData(shipmentDetailsId: Long, actionId: Int): OfflineData? {
        return runBlocking(Dispatchers.IO) {
            offlineDataDao.findNextAction(
                shipmentDetailsId,
                actionId,
                arrayOf(OfflineData.STATUS_NEW, OfflineData.STATUS_SYNCING)
            )
                ?.toOfflineData()
        }
    }

    /**
     * Only ids that already exist in the DAO's key list are updated. Ids that are requested but
     * absent are silently skipped.
     */
    override fun updateOfflineBulkDataStatus(keyIdList: ArrayList<Long>, status: String) {
        runBlocking(Dispatchers.IO) {
            val requestedIds = keyIdList.toLongArray()
            // Each matching id is checked against the requested array, and the list keeps the
            // DAO's order. For example, requesting 2000 existing ids gives batches of 990, 990 and
            // 20.
            val availableIds = offlineDataDao.getKeyIds()
                .filter { it in requestedIds }
            // Update in batches of at most 990 ids
            availableIds.chunked(990).forEach { batch ->
                offlineDataDao.updateStatusByKeyIds(batch, status)
            }
        }
    }

    /**
     * The Long key is narrowed to Int to match the entity's Int id.
     */
    override fun updateStatusByData(keyId: Long, status: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            offlineDataDao.updateStatusByKeyId(keyId.toInt(), status) > 0
        }
    }

    override fun updateNewStatus(keyIdList: ArrayList<Long>, oldStatus: String, newStatus: String) =
        runBlocking(Dispatchers.IO) {
            offlineDataDao.replaceStatusForKeys(keyIdList, oldStatus, newStatus) > 0
        }

    /**
     * The DAO insert returns the new row id, and any value above 0 is reported as a successful
     * save.
     */
    override fun saveOfflineData(offlineData: OfflineData): Boolean {
        return runBlocking(Dispatchers.IO) {
            val keyId = offlineDataDao.insert(offlineData.toOfflineDataEntity())
            keyId > 0L
        }
    }

    override fun getDataByAllParam(actionId: Int, shipmentId: Long, statusNew: String, shipmentLocationId: Long): OfflineData {
        return runBlocking(Dispatchers.IO) {
            offlineDataDao.insertShipmentAction(actionId,shipmentId,statusNew,shipmentLocationId).toOfflineData()
        }
    }

    override fun getOfflineRecordsForImageSyncing(shipmentId: Long, actionIds: List<Int>, imagePathOrName: String?): Boolean {
        return runBlocking(Dispatchers.IO) {
            offlineDataDao.updateImageName(actionIds, shipmentId, imagePathOrName) > 0
        }
    }
    /**
     * A null receiver yields a default OfflineData. Null shipment and location ids become 0, and
     * the Int id is widened to keyId.
     */
    fun OfflineDataEntity?.toOfflineData(): OfflineData {
        val entity = this ?: return OfflineData()
        return OfflineData().apply {
            keyId = entity.id.toLong()
            actionId = entity.actionId
            dataStatus = entity.dataStatus
            shipmentId = entity.shipmentDetailsId ?: 0L
            shipmentLocationId = entity.shipmentLocationId ?: 0L
            offlineData = entity.offlineData
        }
    }
    /**
     * Null dataStatus and offlineData are stored as empty strings, and keyId is narrowed to Int
     * for the entity id.
     */
    fun OfflineData.toOfflineDataEntity(): OfflineDataEntity {
        return OfflineDataEntity(
            id = keyId.toInt(),
            shipmentDetailsId = shipmentId,
            shipmentLocationId = shipmentLocationId,
            actionId = actionId,
            dataStatus = dataStatus ?: "",
            offlineData = offlineData ?: ""
        )
    }
}
