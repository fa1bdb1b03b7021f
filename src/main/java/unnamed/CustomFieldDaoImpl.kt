/*
 * Runs the custom field DAO as hand-written SQL on the Room database. The insert and deleteAll run
 * inside runInTransaction on the writable database. Both lookups share one query helper, which
 * maps each cursor row through read and returns the first row or null.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * CustomFieldDao over TABLE_CUSTOM_FIELDS. An insert replaces the row of the same
 * shipmentLocationId.
 */
class CustomFieldDaoImpl(private val db: RoomDatabase) : CustomFieldDao {

    /**
     * Returns the row id that the insert reports.
     */
    override fun insert(entity: CustomFieldsEntity): Long = db.runInTransaction<Long> {
        val values = ContentValues().apply {
            put("shipmentLocationId", entity.shipmentLocationId)
            put("shipmentDetailsId", entity.shipmentDetailsId)
            put("customFieldData", entity.customFieldData)
            // A null localisationStatus is stored as SQL NULL, and read gives it back as null.
            put("localisationStatus", entity.localisationStatus)
            put("moduleName", entity.moduleName)
        }
        db.openHelper.writableDatabase.insert("TABLE_CUSTOM_FIELDS", SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    /**
     * With shipmentLocationId as the key, this finds at most one row, whatever its moduleName.
     */
    override fun getByShipmentLocation(shipmentLocationId: Long): CustomFieldsEntity? =
        query("SELECT * FROM TABLE_CUSTOM_FIELDS WHERE shipmentLocationId = ?", arrayOf(shipmentLocationId)).firstOrNull()

    /**
     * Returns null when the location's single row holds another module.
     */
    override fun getByShipmentLocationAndModule(shipmentLocationId: Long, moduleName: String): CustomFieldsEntity? =
        query(
            "SELECT * FROM TABLE_CUSTOM_FIELDS WHERE shipmentLocationId = ? AND moduleName = ?",
            arrayOf(shipmentLocationId, moduleName)
        ).firstOrNull()

    override fun deleteAll() {
        db.runInTransaction(Runnable { db.openHelper.writableDatabase.execSQL("DELETE FROM TABLE_CUSTOM_FIELDS") })
    }

    private fun query(sql: String, args: Array<Any?>): List<CustomFieldsEntity> =
        db.query(SimpleSQLiteQuery(sql, args)).use { c ->
            val out = ArrayList<CustomFieldsEntity>(c.count)
            while (c.moveToNext()) out.add(read(c))
            out
        }

    private fun read(c: Cursor): CustomFieldsEntity {
        // The NULL check comes first because getInt returns 0 for NULL, which would turn a missing
        // status into 0.
        val status = c.getColumnIndexOrThrow("localisationStatus")
        return CustomFieldsEntity(
            c.getLong(c.getColumnIndexOrThrow("shipmentLocationId")),
            c.getLong(c.getColumnIndexOrThrow("shipmentDetailsId")),
            c.getString(c.getColumnIndexOrThrow("customFieldData")),
            if (c.isNull(status)) null else c.getInt(status),
            c.getString(c.getColumnIndexOrThrow("moduleName"))
        )
    }
}
