/*
 * Declares reads and writes on the geofence alert-state table, mostly keyed by shipmentLocationId.
 * The shown implementation runs each write in its own transaction. For the array and list
 * arguments, it builds an IN list with one placeholder per element.
 */
package unnamed

/**
 * Room DAO for TABLE_ALERT_STATUS (geofence alert state per shipment location). Implemented by the generated AlertStatusDaoImpl.
 */
interface AlertStatusDao : BaseDao<AlertStatusEntity> {
    /**
     * A row that breaks a key or constraint is skipped rather than failing the batch, and its slot
     * in the returned array holds -1.
     */
    fun insertAll(alertStatuses: List<@JvmWildcard AlertStatusEntity>): LongArray

    fun updateAlertStatus(shipmentLocationId: Long, geoFenceStatusCd: Int): Int

    fun updateAlertStatusByLocationIds(shipmentLocationIds: LongArray, geoFenceStatusCd: Int): Int

    fun updateOrderStatusByLocationIds(shipmentLocationIds: LongArray, locationStatusCd: String): Int

    fun deleteAll()

    fun deleteByLocationIds(shipmentLocationIds: List<Int>): Int

    fun getAll(): List<AlertStatusEntity>

    /**
     * A null isd matches no row, so the result is empty.
     */
    fun getShipmentLocationIdsByClientNodeAndStatus(isd: String?, geofenceAlertStatus: Int): Array<Long>

    fun getShipmentDetailsIdsByClientNodeAndStatus(isd: String?, geofenceAlertStatus: Int): Array<Long>

    fun getFilteredAlertStatuses(geofenceAlertStatus: Int, locationStatusCds: Array<String>, shipmentOrderTypeCd: String, deliveryTypeCd: String, gpsShipmentOrderTypeCd: String, gpsDeliveryTypeCd: String): List<AlertStatusEntity>

    /**
     * Each clientNodeId yields one row, and that row's other columns come from an arbitrary member
     * of its group.
     */
    fun getFilteredAlertStatusesGroupedByClientNode(geofenceAlertStatus: Int, locationStatusCds: Array<String>, shipmentOrderTypeCd: String, deliveryTypeCd: String, gpsShipmentOrderTypeCd: String, gpsDeliveryTypeCd: String): List<AlertStatusEntity>

    fun getClientNodeIdByLocationId(shipmentLocationId: Int): String?

    fun getShipmentLocationIds(): LongArray

    fun countByClientNodeId(clientNodeId: String?): Int

    /**
     * The result holds one entry per found row, so it may be shorter than the input and is not
     * aligned with it.
     */
    fun getClientShipmentIds(shipmentLocationIds: LongArray): Array<String>

    /**
     * deliveryTypeCd is a LIKE pattern, so % and _ act as wildcards.
     */
    fun updateOrderStatusByShipmentId(shipmentDetailsId: Int, locationStatusCd: String, deliveryTypeCd: String): Int
}
