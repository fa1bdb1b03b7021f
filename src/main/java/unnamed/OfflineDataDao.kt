/*
 * Declares data access for OfflineDataEntity rows, adding lookups, counts, status updates and
 * deletions to the generic BaseDao operations, filtered by data status, action id, shipment
 * details id or key id.
 */
package unnamed

import java.util.ArrayList

interface OfflineDataDao : BaseDao<OfflineDataEntity> {

    fun insertShipmentAction(actionId: Int, shipmentId: Long, statusNew: String, shipmentLocationId: Long): OfflineDataEntity

    fun countDataStatusByActionId(actionId: Int, dataStatus: String): Int

    fun getAll(): List<OfflineDataEntity>

    fun deleteAll(): Int

    fun updateImageName(actionIds: List<Int>, shipmentId: Long, imageName: String?): Int

    /**
     * Some filters take arrays with nullable elements, such as Array<String?> and Array<Int?>,
     * while findByStatus and countByStatus take non-null String arrays.
     */
    fun findByStatusAndActionIds(dataStatus: Array<String?>, actionIdArray: Array<Int?>): OfflineDataEntity

    fun countNotInStatus(shipmentDetailsId: Long, notInStatus: String, actionIdArray: Array<Int?>): Int

    fun findFirstByStatus(dataStatus: Array<String?>): OfflineDataEntity

    fun findByStatus(dataStatus: Array<String>): List<OfflineDataEntity>

    fun countByStatus(dataStatus: Array<String>): Int

    /**
     * Takes a java.util.ArrayList rather than a List, so callers holding another List type must
     * copy it first.
     */
    fun replaceStatusForKeys(keyIdList: ArrayList<Long>, oldStatus: String, newStatus: String): Int

    fun updateActionStatus(dataStatus: Array<String>, actionIdArray: Array<Int?>): Int

    fun deleteByStatus(dataStatus: Array<String>): Int

    fun deleteByShipmentDetailsId(shipmentDetailsId: Long): Int

    fun findNextAction(
        shipmentDetailsId: Long,
        currentActionId: Int,
        dataStatus: Array<String?>
    ): OfflineDataEntity

    /**
     * Returns key ids as Long, matching updateStatusByKeyIds, while updateStatusByKeyId below
     * takes an Int key.
     */
    fun getKeyIds(): List<Long>

    fun updateStatusByKeyId(keyId: Int, status: String): Int

    fun updateStatusByKeyIds(keyIdList: List<Long>, status: String): Int

    fun insert(offlineDataEntity: OfflineDataEntity): Long
}
