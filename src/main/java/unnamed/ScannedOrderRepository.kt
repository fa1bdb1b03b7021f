package unnamed

/**
 * Orders scanned on the order-scan screen, kept on the device until cleared.
 */
interface ScannedOrderRepository {
    fun saveScannedOrders(scannedOrders: List<ApiResponse.ShipmentData>): Boolean
    fun getScannedOrders(): List<ApiResponse.ShipmentData>
    fun getScannedOrderCount(): Int
    fun clearScannedOrders()
}
