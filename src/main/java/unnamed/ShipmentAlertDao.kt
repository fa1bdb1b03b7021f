package unnamed

/**
 * Statuses are Int here, but updateShipmentStatus takes a String status.
 */
interface ShipmentAlertDao {

    fun getAlerts(): List<ShipmentLocation?>
    /**
     * The list and its entries may both be null.
     */
    fun countLocations(shipmentLocationIds: List<Int?>?): Int
    fun saveAlerts(alertList: List<ShipmentLocation>): Boolean
    fun clearAlerts()

    fun findAlerts(isCancelledAlertEnabled: Boolean): List<ShipmentLocation>
    fun hasAlerts(shipmentLocationId: Int): Boolean
    fun updateShipmentStatus(
        shipmentId: Long,
        updatedStatus: String,
        deliveryTypeCd: String
    ): Boolean

    fun findShipmentIds(
        shipmentLocationId: Int,
        isShipmentId: Boolean,
        status: Int
    ): LongArray

    /**
     * Takes Long ids, while countLocations takes Int ids.
     */
    fun setStatusForIds(shipmentLocationIds: LongArray, status: Int)

    fun getActiveAlerts(isCancelledAlertEnabled: Boolean): List<ShipmentLocation>
    fun updateLocationStatus(shipmentLocationId: Long, status: Int): Boolean
    fun getLocationNames(shipmentLocationIdArray: LongArray): Array<String>
}
