package unnamed

/**
 * Room DAO for TABLE_LOAD_UNLOAD_BARCODE.
 */
interface LoadUnloadBarcodeDao : BaseDao<LoadUnloadBarcodeEntity> {
    fun insertAll(entities: List<LoadUnloadBarcodeEntity>): LongArray

    /** The stored barcode equal to the given one, or null. */
    fun getBarcode(barcode: String): String?

    fun getAllBarcodes(): List<LoadUnloadBarcodeEntity>

    fun deleteBarcode(barcode: String): Int

    fun deleteAll(): Int

    fun count(): Int
}
