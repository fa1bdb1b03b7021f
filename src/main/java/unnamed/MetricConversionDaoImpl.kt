/*
 * A Room DAO written by hand for TABLE_METRIC_CONVERSION, using raw ContentValues and cursors.
 * insertAll writes every entity in one transaction and returns the new row ids in list order.
 * getMetricsByKey maps each matching row back to a MetricConversionEntity, reading columns by
 * name.
 */
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * MetricConversionDao over TABLE_METRIC_CONVERSION. An id of 0 lets SQLite assign the next id.
 */
class MetricConversionDaoImpl(private val db: RoomDatabase) : MetricConversionDao {

    /**
     * runInTransaction makes the batch all or nothing: if one row throws, the rows written before
     * it are rolled back.
     */
    override fun insertAll(entities: List<MetricConversionEntity>): LongArray = db.runInTransaction<LongArray> {
        val sqlite = db.openHelper.writableDatabase
        LongArray(entities.size) { i ->
            val e = entities[i]
            val values = ContentValues().apply {
                // With CONFLICT_REPLACE, a nonzero id that is already stored overwrites that row
                // instead of adding a second one.
                if (e.id != 0L) put("id", e.id)
                put("conversionUnits", e.conversionUnits)
                put("precision", e.precision)
                put("conversionMultiplier", e.conversionMultiplier)
            }
            sqlite.insert("TABLE_METRIC_CONVERSION", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }

    /**
     * The result is an empty list when no row matches. use closes the cursor even when
     * getColumnIndexOrThrow throws for a missing column.
     */
    override fun getMetricsByKey(key: String): List<MetricConversionEntity> =
        db.query(SimpleSQLiteQuery("SELECT * FROM TABLE_METRIC_CONVERSION WHERE conversionUnits = ?", arrayOf(key))).use { c ->
            val out = ArrayList<MetricConversionEntity>(c.count)
            while (c.moveToNext()) {
                out.add(
                    MetricConversionEntity(
                        c.getLong(c.getColumnIndexOrThrow("id")),
                        c.getString(c.getColumnIndexOrThrow("conversionUnits")),
                        c.getInt(c.getColumnIndexOrThrow("precision")),
                        c.getDouble(c.getColumnIndexOrThrow("conversionMultiplier"))
                    )
                )
            }
            out
        }
}
