/*
 * Maps TripSummaryEntity objects to and from TABLE_TRIP_HISTORY rows by hand, using the
 * RoomDatabase's writable SQLite handle for writes and db.query for reads. Writes run inside
 * runInTransaction, and the read builds each entity column by column, so the column names here
 * must match the table.
 */
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * TripSummaryDao over TABLE_TRIP_HISTORY. An insert replaces the row of the same tripHistoryId.
 */
class TripSummaryDaoImpl(private val db: RoomDatabase) : TripSummaryDao {

    /**
     * All rows are written in one transaction, so an exception on any entity rolls back the whole
     * batch; the returned array holds each entity's new row id in list order, or -1 where SQLite's
     * insert reports a failure without throwing.
     */
    override fun insertAll(entities: List<TripSummaryEntity>): LongArray = db.runInTransaction<LongArray> {
        val sqlite = db.openHelper.writableDatabase
        LongArray(entities.size) { i ->
            val e = entities[i]
            val values = ContentValues().apply {
                put("tripHistoryId", e.tripHistoryId)
                put("startDate", e.startDate)
                put("endDate", e.endDate)
                put("orderCount", e.orderCount)
                put("tripEstimatedDistance", e.tripEstimatedDistance)
                put("tripName", e.tripName)
            }
            sqlite.insert("TABLE_TRIP_HISTORY", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }

    override fun getTripSummary(): List<TripSummaryEntity> =
        db.query(SimpleSQLiteQuery("SELECT * FROM TABLE_TRIP_HISTORY ORDER BY startDate DESC")).use { c ->
            val out = ArrayList<TripSummaryEntity>(c.count)
            // Looked up once because it is read twice; a NULL tripName stays null instead of
            // taking the entity's empty-string default.
            val name = c.getColumnIndexOrThrow("tripName")
            while (c.moveToNext()) {
                out.add(
                    TripSummaryEntity(
                        c.getLong(c.getColumnIndexOrThrow("tripHistoryId")),
                        c.getLong(c.getColumnIndexOrThrow("startDate")),
                        c.getLong(c.getColumnIndexOrThrow("endDate")),
                        c.getInt(c.getColumnIndexOrThrow("orderCount")),
                        c.getDouble(c.getColumnIndexOrThrow("tripEstimatedDistance")),
                        if (c.isNull(name)) null else c.getString(name)
                    )
                )
            }
            out
        }

    override fun deleteAll() {
        db.runInTransaction(Runnable { db.openHelper.writableDatabase.execSQL("DELETE FROM TABLE_TRIP_HISTORY") })
    }
}
