/*
 * Blocking barcode store over Room. Each method runs one DAO call on Dispatchers.IO inside
 * runBlocking, so the calling thread waits and gets back a plain value or Boolean.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

class LoadUnloadBarcodeRepositoryImpl @Inject constructor(
    context: Context,
    apiDataSource: ApiDataSource,
    private val appDatabase: AppDatabase

) : LoadUnloadBarcodeRepository {

    val loadUnloadBarcodeDao: LoadUnloadBarcodeDao = appDatabase.loadUnloadBarcodeDao()

    override fun getBarcode(barcode: String): String? {
        return runBlocking(Dispatchers.IO) {
            return@runBlocking loadUnloadBarcodeDao.getBarcode(barcode);
        }
    }

    override fun saveAllData(scannedbarcodelist: MutableList<LoadUnloadBarcodeEntity>): Boolean {
        return runBlocking(Dispatchers.IO) {
            val savedIds = loadUnloadBarcodeDao.insertAll(scannedbarcodelist.toList());
            // Success only when the DAO returned one row id per barcode in the list.
            return@runBlocking (savedIds.size == scannedbarcodelist.size)
        }
    }

    override fun deleteBarcode(barcode: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            val updatedRows = loadUnloadBarcodeDao.deleteBarcode(barcode);
            // True when at least one row was removed; an unknown barcode yields false.
            return@runBlocking (updatedRows > 0)
        }
    }

    override fun deleteAll(): Boolean {
        return runBlocking(Dispatchers.IO) {
            val updatedRows = loadUnloadBarcodeDao.deleteAll();
            // Returns false on an already empty table, even though nothing failed.
            return@runBlocking (updatedRows > 0)
        }
    }

    override fun getAllBarcodeList(): ArrayList<String> {
        return runBlocking(Dispatchers.IO) {
            // The timing covers the query and the copy below, and it is written via Logger5.e.
            val start = System.currentTimeMillis()
            val dblist =
                loadUnloadBarcodeDao.getAllBarcodes()

            val list: ArrayList<String> = ArrayList()

            // Keeps only each row's continuousScanBarcode, in the order the DAO returned them.
            dblist.forEach {
                list.add(it.continuousScanBarcode)
            }
            var end = System.currentTimeMillis()
            Logger5.e("DB BarCodeRepo", "getAllBarcode Time Taken in DB: ${end - start}")
            return@runBlocking list;
        }
    }

    override fun isBarcodeAvailable(): Boolean {
        return runBlocking(Dispatchers.IO) {
            val count = loadUnloadBarcodeDao.count();
            return@runBlocking count > 0
        }
    }
}
