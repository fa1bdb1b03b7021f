/*
 * Queue of offline records, declared as abstract members for counts, lookups, inserts and status
 * updates, followed by default aliases. Every default only forwards and adds no logic, except that
 * it copies a List into a new ArrayList where the underlying member takes an ArrayList. The val
 * aliases use getters, so each read evaluates the underlying property again instead of keeping a
 * value.
 */
package unnamed

/**
 * Requests waiting to be sent to the server while offline. The names after the first block read and
 * update the same queue through it.
 */
interface OfflineRepository {
    val allOfflineRecords: List<OfflineData>
    fun isOfflineQueueRequired(shipmentDetailsId: Long): Boolean
    val isStopTripSyncPending: Boolean
    val offlineTripStopTime: Long
    val offlineLoadDataForLM: OfflineData
    val newAndSyncingData: OfflineData
    val isOfflineDataHasRecord: Boolean
    fun checkOfflineTable(): Int
    val isOfflineDataHasSyncingRecord: List<OfflineData>
    val newAndSyncingDataOnDataSyncStart: OfflineData
    val offlineDataCountForMultiPickupAndDeliver: Int
    fun isDataPresentForLineItem(lineItemId: Long): Boolean
    fun getPreviousActionData(shipmentDetailsId: Long, actionId: Int): OfflineData?
    fun updateOfflineBulkDataStatus(keyIdList: ArrayList<Long>, status: String)
    fun updateStatusByData(keyId: Long, status: String): Boolean
    fun updateNewStatus(keyIdList: ArrayList<Long>, oldStatus: String, newStatus: String): Boolean
    fun saveOfflineData(offlineData: OfflineData): Boolean
    fun getDataByAllParam(actionId: Int, shipmentId: Long, statusNew: String, shipmentLocationId: Long): OfflineData
    fun getOfflineRecordsForImageSyncing(shipmentId: Long, actionIds: List<Int>, imagePathOrName: String?): Boolean

    /**
     * Each read calls newAndSyncingDataOnDataSyncStart again, and nothing is stored in this
     * property.
     */
    val firstOfflineData: OfflineData get() = newAndSyncingDataOnDataSyncStart
    val nextOfflineData: OfflineData get() = newAndSyncingData
    val latestTripOfflineData: OfflineData get() = offlineLoadDataForLM
    fun getAll(): List<OfflineData> = allOfflineRecords
    fun getOfflineRecords(): List<OfflineData> = allOfflineRecords
    fun getOfflineData(actionId: Int, shipmentId: Long, status: String, shipmentLocationId: Long): OfflineData =
        getDataByAllParam(actionId, shipmentId, status, shipmentLocationId)
    fun getOfflineDataForShipment(shipmentDetailsId: Long, actionId: Int): OfflineData? = getPreviousActionData(shipmentDetailsId, actionId)

    /**
     * These four names all return checkOfflineTable(), so they count the same thing.
     */
    fun countPendingRecords(): Int = checkOfflineTable()
    fun getPendingRecordCount(): Int = checkOfflineTable()
    fun getPendingCount(): Int = checkOfflineTable()
    fun getRecordCount(): Int = checkOfflineTable()
    /**
     * These are two names for isOfflineDataHasRecord. isOfflineTripActive below reads
     * isStopTripSyncPending instead.
     */
    fun hasPendingData(): Boolean = isOfflineDataHasRecord
    fun hasPendingRecords(): Boolean = isOfflineDataHasRecord
    fun isOfflineTripActive(): Boolean = isStopTripSyncPending
    fun hasPendingUpdate(shipmentDetailsId: Long): Boolean = isOfflineQueueRequired(shipmentDetailsId)
    fun hasPendingSync(shipmentDetailsId: Long): Boolean = isOfflineQueueRequired(shipmentDetailsId)
    fun checkOfflineDataPresent(shipmentId: Long, actionIds: List<Int>, imagePathOrName: String?): Boolean =
        getOfflineRecordsForImageSyncing(shipmentId, actionIds, imagePathOrName)

    fun insert(offlineData: OfflineData): Boolean = saveOfflineData(offlineData)
    fun insertOfflineData(offlineData: OfflineData): Boolean = saveOfflineData(offlineData)
    fun updateStatus(keyId: Long, status: String): Boolean = updateStatusByData(keyId, status)
    /**
     * Forwards to updateStatusByData, the same call as updateStatus(Long, String), so it runs that
     * member and returns the same Boolean.
     */
    fun existsWithStatus(keyId: Long, status: String): Boolean = updateStatusByData(keyId, status)
    /**
     * Overloads updateStatus by the type of its first parameter: a List<Long> here against a Long
     * above. The list is copied into a new ArrayList, and the call returns Unit.
     */
    fun updateStatus(keyIdList: List<Long>, status: String) = updateOfflineBulkDataStatus(ArrayList(keyIdList), status)
    fun updateKeyStatus(keyIdList: List<Long>, oldStatus: String, newStatus: String): Boolean =
        updateNewStatus(ArrayList(keyIdList), oldStatus, newStatus)
    /**
     * Same as updateKeyStatus: both copy the list and call updateNewStatus.
     */
    fun updateStatusForIds(keyIdList: List<Long>, oldStatus: String, newStatus: String): Boolean =
        updateNewStatus(ArrayList(keyIdList), oldStatus, newStatus)
}
