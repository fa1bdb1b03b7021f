package unnamed

/**
 * The shipment alert store as the current-order screen uses it: saveAlertStatus stores the alerts
 * the same way saveAlerts does.
 */
interface ShipmentAlertRepository : ShipmentAlertDao {
    fun saveAlertStatus(alertList: List<ShipmentLocation?>): Boolean = saveAlerts(alertList)
}
