/*
 * Declares operations for checking a scanned barcode, listing and validating scanned orders, and
 * fetching an order's details by its number.
 */
package unnamed

interface BarcodeScannerContract {
    fun isBarcodeScanned(barcodeScanned: String): Boolean
    fun getScannedOrders(): List<ApiResponse.ShipmentData>
    fun getScannedOrderNumbers(): ArrayList<String>
    fun validateScannedOrders(orderScanList: ArrayList<ApiResponse.ShipmentData>): Boolean
    fun fetchOrderDetails(orderNumber: String, isGlobalSearch: Boolean, isAwbNo: Boolean)

}
