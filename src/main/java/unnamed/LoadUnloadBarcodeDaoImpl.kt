/*
 * Implements the barcode DAO by hand on a Room database. Writes run inside runInTransaction,
 * through the writable SQLite handle or compiled statements; reads run SimpleSQLiteQuery queries
 * whose cursors are closed by use. Each row has two columns, id and continuousScanBarcode.
 */
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * LoadUnloadBarcodeDao over TABLE_LOAD_UNLOAD_BARCODE. An id of 0 lets SQLite assign the next id.
 */
class LoadUnloadBarcodeDaoImpl(private val db: RoomDatabase) : LoadUnloadBarcodeDao {

    /**
     * The whole batch runs in one transaction; each slot of the result holds the row id SQLite
     * returns for the entity at that index, or -1 when that insert fails.
     */
    override fun insertAll(entities: List<LoadUnloadBarcodeEntity>): LongArray = db.runInTransaction<LongArray> {
        val sqlite = db.openHelper.writableDatabase
        LongArray(entities.size) { i ->
            val e = entities[i]
            val values = ContentValues().apply {
                if (e.id != 0) put("id", e.id)
                put("continuousScanBarcode", e.continuousScanBarcode)
            }
            // With CONFLICT_REPLACE, an entity whose id is already stored replaces that row
            // instead of failing, e.g. id 5 overwrites the old row 5.
            sqlite.insert("TABLE_LOAD_UNLOAD_BARCODE", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }

    /**
     * An exact match with LIMIT 1 gives back the same string when the barcode is stored, so the
     * result works as a presence test.
     */
    override fun getBarcode(barcode: String): String? =
        db.query(SimpleSQLiteQuery("SELECT continuousScanBarcode FROM TABLE_LOAD_UNLOAD_BARCODE WHERE continuousScanBarcode = ? LIMIT 1", arrayOf(barcode))).use { c ->
            if (c.moveToFirst()) c.getString(0) else null
        }

    override fun getAllBarcodes(): List<LoadUnloadBarcodeEntity> =
        db.query(SimpleSQLiteQuery("SELECT * FROM TABLE_LOAD_UNLOAD_BARCODE")).use { c ->
            val out = ArrayList<LoadUnloadBarcodeEntity>(c.count)
            // The cursor starts before the first row, so moveToNext visits each row; an empty
            // table gives an empty list.
            while (c.moveToNext()) {
                out.add(
                    LoadUnloadBarcodeEntity(
                        c.getInt(c.getColumnIndexOrThrow("id")),
                        c.getString(c.getColumnIndexOrThrow("continuousScanBarcode"))
                    )
                )
            }
            out
        }

    /**
     * Returns the number of rows deleted; two stored rows with the same barcode are both removed
     * and give 2.
     */
    override fun deleteBarcode(barcode: String): Int = db.runInTransaction<Int> {
        db.compileStatement("DELETE FROM TABLE_LOAD_UNLOAD_BARCODE WHERE continuousScanBarcode = ?").use { stmt ->
            stmt.bindString(1, barcode)
            stmt.executeUpdateDelete()
        }
    }

    override fun deleteAll(): Int = db.runInTransaction<Int> {
        db.compileStatement("DELETE FROM TABLE_LOAD_UNLOAD_BARCODE").use { it.executeUpdateDelete() }
    }

    /**
     * COUNT(*) yields one row even for an empty table; the 0 fallback covers a cursor with no row.
     */
    override fun count(): Int =
        db.query(SimpleSQLiteQuery("SELECT COUNT(*) FROM TABLE_LOAD_UNLOAD_BARCODE")).use { c ->
            if (c.moveToFirst()) c.getInt(0) else 0
        }
}
