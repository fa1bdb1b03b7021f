/*
 * Keeps a local table of shipment-location alert rows behind ShipmentAlertRepository, reading and
 * writing it through one DAO taken from the injected database. ShipmentLocation objects become
 * AlertStatusEntity rows through toEntity before insert, and rows read back go through
 * toAlertStatus, which replaces null columns with 0, 0.0 or empty defaults. Every overridden
 * method except clearAlerts blocks its caller with runBlocking on the IO dispatcher until the DAO
 * work ends. The three id-list operations split their ids into groups of 990 per DAO call.
 */
package unnamed

import android.content.Context
import unnamed.AlertStatusDao
import unnamed.AlertStatusEntity
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import unnamed.ApiDataSource
import unnamed.ShipmentLocation
import unnamed.ShipmentAlertDao
import unnamed.NorvaLiaConstants
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AlertStatusRepositoryImpl @Inject constructor(
    context: Context,
    apiDataSource: ApiDataSource,
    appDatabase: AppDatabase
) : ShipmentAlertRepository {

    /**
     * Obtained once at construction and shared by every method below.
     */
    private val alertStatusDao: AlertStatusDao = appDatabase.alertStatusDao()

    override fun clearAlerts() {
        // Each call starts a fresh scope that nothing cancels or awaits, so the method returns
        // before the delete runs; a saveAlerts issued right after can reach the table before the
        // rows are gone.
        CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
            alertStatusDao.deleteAll()
        }
    }

    override fun saveAlerts(alertList: List<ShipmentLocation?>): Boolean {
        val list = runBlocking(Dispatchers.IO) {
            val clientOrdersListEntity = ArrayList<AlertStatusEntity>()
            // Null entries are skipped, so with all entries null an empty list is passed to
            // insertAll.
            for (alert in alertList) {
                if (alert != null) {
                    val entity = toEntity(alert)
                    clientOrdersListEntity.add(entity)
                }
            }
            val dllist = alertStatusDao.insertAll(clientOrdersListEntity)
            // The result is true only when insertAll hands back a non-empty list.
            dllist.isNotEmpty()
        }
        return list
    }

    override fun updateAlertStatus(shipmentLocationIdArray: LongArray, alertStatus: Int) {
        runBlocking(Dispatchers.IO) {
            // Requested ids are first intersected with the ids already in the table, so unknown
            // ids are dropped and the order follows the table; for table ids [1,2,3] and a request
            // of [3,9], only [3] is updated.
            val existingRowIds: LongArray = alertStatusDao.getShipmentLocationIds()
            val validIds: List<Long> = existingRowIds.filter { shipmentLocationIdArray.contains(it) }
            // update in batches of 990 ids
            validIds.chunked(990).forEach { clientShipmentIdList ->
                val clientShipmentIds = clientShipmentIdList.toLongArray()
                // For 2000 valid ids this makes three calls, with 990, 990 and 20 ids.
                alertStatusDao.updateAlertStatusByLocationIds(clientShipmentIds, alertStatus)
            }
        }
    }

    override fun updateStatus(
        shipmentDetailsId: Long,
        updatedStatus: String,
        deliveryTypeCd: String
    ): Boolean {
        val isSuccess = runBlocking(Dispatchers.IO) {
            // True when the DAO reports at least one changed row, false when none matched.
            alertStatusDao.updateOrderStatusByShipmentId(
                shipmentDetailsId.toInt(),
                updatedStatus,
                deliveryTypeCd
            ) > 0
        }
        return isSuccess
    }

    /**
     * A null input throws at the first !!; the three code columns are copied as they are, while
     * the id and geofence columns fall back to 0 and latitude or longitude to 0.0 when null.
     */
    fun toAlertStatus(input: AlertStatusEntity?): ShipmentLocation {
        val shipmentLocation = ShipmentLocation(
            if (input!!.shipmentLocationId == null) 0 else input?.shipmentLocationId!!.toInt(),
            if (input.shipmentDetailsId == null) 0 else input?.shipmentDetailsId!!.toInt(),
            if (input.clientShipmentId == null) "" else input?.clientShipmentId!!,
            if (input.clientNodeId == null) 0 else input?.clientNodeId!!.toInt(),
            if (input.latitude == null) 0.0 else input?.latitude!!,
            if (input.longitude == null) 0.0 else input?.longitude!!,
            input.shipmentOrderTypeCd,
            input.deliveryTypeCd,
            input.locationStatusCd,
            if (input.geofenceAlertStatus == null) 0 else input?.geofenceAlertStatus!!.toInt()
        )
        return shipmentLocation
    }

    /**
     * A null input throws; null codes become empty strings, and clientNodeId is stored as its
     * string form.
     */
    fun toEntity(input: ShipmentLocation?): AlertStatusEntity {
        val entity = AlertStatusEntity(
            input!!.shipmentLocationId.toLong(),
            input!!.shipmentDetailsId.toLong(),
            input!!.clientShipmentId,
            input!!.clientNodeId.toString(),
            input!!.latitude,
            input!!.longitude,
            input.shipmentOrderTypeCd.orEmpty(),
            input.deliveryTypeCd.orEmpty(),
            input.locationStatusCd.orEmpty(),
            input.geofenceAlertStatus
        )
        return entity
    }

    override fun deleteAlertsStatusFor(shipmentLocationIds: MutableList<Int>): Int {
        // The block runs its chunks one after another before runBlocking returns, so count holds
        // the sum over every chunk; 1500 ids give calls of 990 and 510 ids.
        var count = 0

        runBlocking(Dispatchers.IO){

            // Deletes in chunks of 990 for the same bound-variable limit and returns the summed
            // row count; an empty list gives 0.
            shipmentLocationIds.chunked(990).forEach {
                count += alertStatusDao.deleteByLocationIds(it)
            }
        }
        return count
    }

    /**
     * Ids not present in the table are dropped first, so the array can be shorter than the
     * request, and names come back in table order, chunk by chunk.
     */
    override fun getClientShipmentIds(shipmentLocationIdArray: LongArray): Array<String?> {
        return runBlocking(Dispatchers.IO) {
            val names = ArrayList<String>()
            val existingRowIds: LongArray = alertStatusDao.getShipmentLocationIds()
            val validIds: List<Long> = existingRowIds.filter { shipmentLocationIdArray.contains(it) }
            validIds.chunked(990).forEach { clientShipmentIdList ->
                val clientShipmentIds = clientShipmentIdList.toLongArray()
                names.addAll(alertStatusDao.getClientShipmentIds(clientShipmentIds))
            }
            return@runBlocking names.toTypedArray()
        }
    }

    override fun updateAlertStatus(shipmentLocationId: Long, alertStatus: Int): Boolean {
        val updatedStatus = runBlocking(Dispatchers.IO) {
            // True only when the single-row update changed something.
            alertStatusDao.updateAlertStatus(shipmentLocationId, alertStatus) > 0
        }
        return updatedStatus
    }

    override fun getAlerts(): List<ShipmentLocation?> {
        return runBlocking(Dispatchers.IO) {
            val clientOrdersListEntity = ArrayList<ShipmentLocation>()
            val shipmentLocationList: List<AlertStatusEntity> = alertStatusDao.getAll()
            // An empty table gives an empty list rather than null.
            if (shipmentLocationList.isNotEmpty()) {
                for (alertStatusEntity in shipmentLocationList) {
                    val entity: ShipmentLocation = toAlertStatus(alertStatusEntity)
                    clientOrdersListEntity.add(entity)
                }
            }
            return@runBlocking clientOrdersListEntity
        }
    }

    override fun loadOrdersForAlert(isCancelledAlertEnabled: Boolean): List<ShipmentLocation> {

        return runBlocking(Dispatchers.IO) {
            val clientOrdersListEntity = ArrayList<ShipmentLocation>()

            // The flag only decides whether CANCELLED is among the accepted status codes; every
            // other query argument is the same in both branches.
            val shipmentLocationList: List<AlertStatusEntity?> = if (isCancelledAlertEnabled) {
                alertStatusDao.getFilteredAlertStatuses(
                    2,
                    locationStatusCodesWithCancelledArray,
                    "PICKUP",
                    NorvaLiaConstants.PICKUP_LOCATION,
                    "DELIVER",
                    NorvaLiaConstants.DELIVERY_LOCATION
                )
            } else {
                alertStatusDao.getFilteredAlertStatuses(
                    2,
                    locationStatusCodesArray,
                    "PICKUP",
                    NorvaLiaConstants.PICKUP_LOCATION,
                    "DELIVER",
                    NorvaLiaConstants.DELIVERY_LOCATION
                )
            }

            // Null rows from the query are skipped before mapping.
            for (alertStatusEntity in shipmentLocationList) {
                if (alertStatusEntity != null) {
                    val entity: ShipmentLocation = toAlertStatus(alertStatusEntity)
                    clientOrdersListEntity.add(entity)
                }
            }

            return@runBlocking clientOrdersListEntity
        }
    }

    override fun isOrderGrouped(shipmentId: Int): Boolean {

        return runBlocking(Dispatchers.IO) {
                // The value looked up for the location id is then counted; the order counts as
                // grouped when the count is above zero.
                val clientShipmentId = alertStatusDao.getClientNodeIdByLocationId(shipmentId)
                return@runBlocking alertStatusDao.countByClientNodeId(clientShipmentId) > 0
        }
    }

    override fun getGroupedOrders(shipmentId: Int, isGrouped: Boolean, status: Int): LongArray? {
        return runBlocking(Dispatchers.IO) {
                val clientShipmentId = alertStatusDao.getClientNodeIdByLocationId(shipmentId)

                // When isGrouped is true, shipment location ids are returned, otherwise shipment
                // details ids, both filtered by the same node value and status; the array is never
                // null here.
                val shipmentIds: Array<Long> = if (isGrouped) {
                    alertStatusDao.getShipmentLocationIdsByClientNodeAndStatus(clientShipmentId, status)
                } else {

                    alertStatusDao.getShipmentDetailsIdsByClientNodeAndStatus(clientShipmentId, status)
                }

                return@runBlocking shipmentIds.toLongArray()
        }
    }

    override fun loadGroupOrdersForAlert(isCancelledAlertEnabled: Boolean): List<ShipmentLocation?> {
        return runBlocking(Dispatchers.IO) {

            val clientOrdersListEntity = ArrayList<ShipmentLocation>()

            // Same selection as loadOrdersForAlert, but through the grouped-by-client-node query.
            val shipmentLocationList: List<AlertStatusEntity?> = if (isCancelledAlertEnabled) {
                alertStatusDao.getFilteredAlertStatusesGroupedByClientNode(
                    2,
                    locationStatusCodesWithCancelledArray,
                    "PICKUP",
                    NorvaLiaConstants.PICKUP_LOCATION,
                    "DELIVER",
                    NorvaLiaConstants.DELIVERY_LOCATION

                )
            } else {
                alertStatusDao.getFilteredAlertStatusesGroupedByClientNode(
                    2,
                    locationStatusCodesArray,
                    "PICKUP",
                    NorvaLiaConstants.PICKUP_LOCATION,
                    "DELIVER",
                    NorvaLiaConstants.DELIVERY_LOCATION
                )
            }

            // Null rows are skipped, so the returned list holds no nulls despite its declared
            // element type.
            for (alertStatusEntity in shipmentLocationList) {
                if (alertStatusEntity != null) {
                    val entity: ShipmentLocation = toAlertStatus(alertStatusEntity)
                    clientOrdersListEntity.add(entity)
                }
            }

            return@runBlocking clientOrdersListEntity
        }
    }

    /**
     * Differs from locationStatusCodesArray only by the extra CANCELLED code.
     */
    private val locationStatusCodesWithCancelledArray = arrayOf(
        "INTRANSIT",
        "DELIVERED",
        "PICKEDUP",
        "NOTPICKEDUP",
        "NOTDELIVERED",
        "CANCELLED"

    )

    private val locationStatusCodesArray = arrayOf(
        "INTRANSIT",
        "DELIVERED",
        "PICKEDUP",
        "NOTPICKEDUP",
        "NOTDELIVERED"
    )

    companion object {
    }
}
