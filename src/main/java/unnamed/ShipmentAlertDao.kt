/*
 * Declares storage operations for shipment alerts: saving, reading and clearing alert lists,
 * setting alert status for one or many location ids, and loading orders or grouped orders for
 * alerting, each loader taking a flag about cancelled alerts.
 */
package unnamed

/**
 * Alert state kept per shipment location. Statuses are Int here, but updateStatus takes a String
 * status.
 */
interface ShipmentAlertDao {
    fun clearAlerts()
    fun saveAlerts(alertList: List<ShipmentLocation?>): Boolean
    /**
     * This many-id overload returns nothing, while the single-id form below reports a Boolean.
     */
    fun updateAlertStatus(shipmentLocationIdArray: LongArray, alertStatus: Int)
    fun updateStatus(shipmentDetailsId: Long, updatedStatus: String, deliveryTypeCd: String): Boolean
    /**
     * Takes Int ids, whereas the other location-id methods take Long.
     */
    fun deleteAlertsStatusFor(shipmentLocationIds: MutableList<Int>): Int
    fun getClientShipmentIds(shipmentLocationIdArray: LongArray): Array<String?>
    fun updateAlertStatus(shipmentLocationId: Long, alertStatus: Int): Boolean
    fun getAlerts(): List<ShipmentLocation?>
    fun loadOrdersForAlert(isCancelledAlertEnabled: Boolean): List<ShipmentLocation>
    fun isOrderGrouped(shipmentId: Int): Boolean
    /**
     * May return null instead of an array.
     */
    fun getGroupedOrders(shipmentId: Int, isGrouped: Boolean, status: Int): LongArray?
    fun loadGroupOrdersForAlert(isCancelledAlertEnabled: Boolean): List<ShipmentLocation?>
}
