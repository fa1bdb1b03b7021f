/*
 * Declares six barcode store operations; every other member is a default that forwards to one of
 * them under another name, so an implementation supplies only the six and a change there reaches
 * all the aliases.
 */
package unnamed

interface LoadUnloadBarcodeRepository {
    fun getBarcode(barcode: String): String?
    fun saveAllData(scannedbarcodelist: MutableList<LoadUnloadBarcodeEntity>): Boolean
    fun deleteBarcode(barcode: String): Boolean
    fun deleteAll(): Boolean
    fun getAllBarcodeList(): ArrayList<String>
    fun isBarcodeAvailable(): Boolean

    /**
     * Not a stored field: each read runs getAllBarcodeList again and yields a new list.
     */
    val barcodeList: ArrayList<String> get() = getAllBarcodeList()
    fun findBarcodeId(barcode: String): String? = getBarcode(barcode)
    fun getBarcodeByOrderNo(barcode: String): String? = getBarcode(barcode)
    fun deleteProcessedData(): Boolean = deleteAll()
    fun hasBarcodes(): Boolean = isBarcodeAvailable()
    fun hasProcessedData(): Boolean = isBarcodeAvailable()
    fun isBarcodeScanningEnabled(): Boolean = isBarcodeAvailable()
    fun saveBarcodes(scannedbarcodelist: MutableList<LoadUnloadBarcodeEntity>): Boolean = saveAllData(scannedbarcodelist)
}
