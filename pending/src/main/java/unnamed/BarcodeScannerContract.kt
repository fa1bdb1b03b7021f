package unnamed

/**
 * Contract between barcode scanning and the list of scanned orders it keeps.
 */
interface BarcodeScannerContract {
    fun handleBarcode(barcodeScanned: String): Boolean
    fun getOrderScanList(): MutableList<ShipmentData>?
    fun getOrderNumbers(): ArrayList<String>?
    fun saveOrderScanList(orderScanList: ArrayList<ShipmentData>?): Boolean
    fun updateOrderScan(orderNo: String, isManifestScan: Boolean, isRemove: Boolean)

}
