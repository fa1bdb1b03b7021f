/*
 * Reads and writes TABLE_SCANNED_ORDERS with raw SQL through the Room database's open helper.
 * Boolean fields are stored as 1 or 0 and read back as "not 0". Rows are rebuilt positionally in
 * ScannedOrderEntity's constructor order.
 */
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * ScannedOrderDao over TABLE_SCANNED_ORDERS. An insert replaces the row of the same shipmentId.
 */
class ScannedOrderDaoImpl(private val db: RoomDatabase) : ScannedOrderDao {

    override fun insertAll(entities: List<ScannedOrderEntity>): LongArray = db.runInTransaction<LongArray> {
        val sqlite = db.openHelper.writableDatabase
        // Returns one row ID per entity, in list order. All inserts share one transaction, so they
        // commit together.
        LongArray(entities.size) { i ->
            val e = entities[i]
            val values = ContentValues().apply {
                put("shipmentId", e.shipmentId)
                put("orderNo", e.orderNo)
                put("destClientNodeName", e.destClientNodeName)
                put("destinationAddr", e.destinationAddr)
                // SQLite has no boolean type; getItems turns this 1 or 0 back with != 0.
                put("isChecked", if (e.isChecked) 1 else 0)
                put("response", e.response)
                put("isManifest", if (e.isManifest) 1 else 0)
                put("manifestId", e.manifestId)
            }
            sqlite.insert("TABLE_SCANNED_ORDERS", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }

    override fun getItems(): List<ScannedOrderEntity> =
        db.query(SimpleSQLiteQuery("SELECT * FROM TABLE_SCANNED_ORDERS")).use { c ->
            val out = ArrayList<ScannedOrderEntity>(c.count)
            // This index is looked up once because orderNo is read twice. It is the only column
            // mapped to null when the stored value is NULL.
            val orderNo = c.getColumnIndexOrThrow("orderNo")
            while (c.moveToNext()) {
                // The arguments follow ScannedOrderEntity's parameter order. Adding a column means
                // keeping this order, insertAll's keys and the entity in step.
                out.add(
                    ScannedOrderEntity(
                        c.getLong(c.getColumnIndexOrThrow("shipmentId")),
                        if (c.isNull(orderNo)) null else c.getString(orderNo),
                        c.getString(c.getColumnIndexOrThrow("destClientNodeName")),
                        c.getString(c.getColumnIndexOrThrow("destinationAddr")),
                        c.getInt(c.getColumnIndexOrThrow("isChecked")) != 0,
                        c.getString(c.getColumnIndexOrThrow("response")),
                        c.getInt(c.getColumnIndexOrThrow("isManifest")) != 0,
                        c.getString(c.getColumnIndexOrThrow("manifestId"))
                    )
                )
            }
            out
        }

    /**
     * An empty table counts 0. The fallback 0 also covers a cursor without a row.
     */
    override fun count(): Int =
        db.query(SimpleSQLiteQuery("SELECT COUNT(*) FROM TABLE_SCANNED_ORDERS")).use { c ->
            if (c.moveToFirst()) c.getInt(0) else 0
        }

    override fun clear() {
        // Deletes every row inside a transaction.
        db.runInTransaction(Runnable { db.openHelper.writableDatabase.execSQL("DELETE FROM TABLE_SCANNED_ORDERS") })
    }
}
