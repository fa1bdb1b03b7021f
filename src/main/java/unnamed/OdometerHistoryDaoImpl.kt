/*
 * Implements the DAO by hand on Room's SQLite connection. Inserts turn each entity into
 * ContentValues, updates bind arguments to compiled statements, and reads walk a cursor into
 * entities. Every write runs inside runInTransaction, so if any statement throws, the whole batch
 * rolls back.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * OdometerHistoryDao over TABLE_ODOMETER_HISTORY. An insert replaces the row of the same
 * odometerId.
 */
class OdometerHistoryDaoImpl(private val db: RoomDatabase) : OdometerHistoryDao {

    /**
     * Gives one insert per entity, with row ids in input order; an empty list yields an empty
     * array.
     */
    override fun insertAll(entities: List<OdometerHistoryEntity>): LongArray = db.runInTransaction<LongArray> {
        val sqlite = db.openHelper.writableDatabase
        LongArray(entities.size) { i ->
            val e = entities[i]
            val values = ContentValues().apply {
                // Nullable properties are put as SQL NULL, so a replacing insert also clears any
                // end values or addresses the old row had.
                put("odometerId", e.odometerId)
                put("startTripId", e.startTripId)
                put("endTripId", e.endTripId)
                put("startReading", e.startReading)
                put("endReading", e.endReading)
                put("startLatitude", e.startLatitude)
                put("startLongitude", e.startLongitude)
                put("endLatitude", e.endLatitude)
                put("endLongitude", e.endLongitude)
                put("startTime", e.startTime)
                put("endTime", e.endTime)
                put("startAddress", e.startAddress)
                put("endAddress", e.endAddress)
                put("tripName", e.tripName)
            }
            // CONFLICT_REPLACE removes an existing row with the same odometerId before inserting.
            // For example, two entities with id 7 in one batch leave one row holding the second
            // entity's values.
            sqlite.insert("TABLE_ODOMETER_HISTORY", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }

    /**
     * Rewrites every trip field except the trip ids and addresses. The arguments follow the
     * placeholder order, with odometerId last for the WHERE clause.
     */
    override fun updateOdometerHistory(
        startReading: Double,
        endReading: Double?,
        startLatitude: Double,
        startLongitude: Double,
        endLatitude: Double?,
        endLongitude: Double?,
        startTime: Long,
        endTime: Long?,
        tripName: String?,
        odometerId: Long
    ): Int = update(
        "UPDATE TABLE_ODOMETER_HISTORY SET startReading = ?, endReading = ?, startLatitude = ?, " +
                "startLongitude = ?, endLatitude = ?, endLongitude = ?, startTime = ?, endTime = ?, " +
                "tripName = ? WHERE odometerId = ?",
        arrayOf(startReading, endReading, startLatitude, startLongitude, endLatitude, endLongitude,
            startTime, endTime, tripName, odometerId)
    )

    /**
     * Returns 0 and inserts nothing when no row has this odometerId; updateEndAddress behaves the
     * same.
     */
    override fun updateStartAddress(odometerId: Long, address: String): Int =
        update("UPDATE TABLE_ODOMETER_HISTORY SET startAddress = ? WHERE odometerId = ?", arrayOf(address, odometerId))

    override fun updateEndAddress(odometerId: Long, address: String): Int =
        update("UPDATE TABLE_ODOMETER_HISTORY SET endAddress = ? WHERE odometerId = ?", arrayOf(address, odometerId))

    /**
     * No ORDER BY, so ids come in whatever order SQLite returns them.
     */
    override fun getOdometerIds(): List<Long> =
        db.query(SimpleSQLiteQuery("SELECT odometerId FROM TABLE_ODOMETER_HISTORY")).use { c ->
            val out = ArrayList<Long>(c.count)
            // Column 0 is the only selected column.
            while (c.moveToNext()) out.add(c.getLong(0))
            out
        }

    override fun getAllOdometerHistory(): List<OdometerHistoryEntity> =
        db.query(SimpleSQLiteQuery("SELECT * FROM TABLE_ODOMETER_HISTORY")).use { c ->
            val out = ArrayList<OdometerHistoryEntity>(c.count)
            while (c.moveToNext()) out.add(read(c))
            out
        }

    /**
     * Compiles, binds and runs one UPDATE inside a transaction. use closes the statement even if
     * execution throws. SimpleSQLiteQuery.bind binds each argument by its runtime type, and null
     * becomes SQL NULL. The result is the number of rows changed.
     */
    private fun update(sql: String, args: Array<Any?>): Int = db.runInTransaction<Int> {
        db.compileStatement(sql).use { stmt ->
            SimpleSQLiteQuery.bind(stmt, args)
            stmt.executeUpdateDelete()
        }
    }

    private fun read(c: Cursor): OdometerHistoryEntity {
        // These helpers map SQL NULL to Kotlin null, so an unfinished trip's end fields stay null
        // instead of being read as numbers.
        fun longOrNull(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getLong(it) }
        fun doubleOrNull(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getDouble(it) }
        fun stringOrNull(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getString(it) }
        // Columns are looked up by name, so a missing column throws instead of reading the wrong
        // data. tripName is read as nullable, so the constructor's empty-string default never
        // applies here.
        return OdometerHistoryEntity(
            c.getLong(c.getColumnIndexOrThrow("odometerId")),
            c.getLong(c.getColumnIndexOrThrow("startTripId")),
            longOrNull("endTripId"),
            c.getDouble(c.getColumnIndexOrThrow("startReading")),
            doubleOrNull("endReading"),
            c.getDouble(c.getColumnIndexOrThrow("startLatitude")),
            c.getDouble(c.getColumnIndexOrThrow("startLongitude")),
            doubleOrNull("endLatitude"),
            doubleOrNull("endLongitude"),
            c.getLong(c.getColumnIndexOrThrow("startTime")),
            longOrNull("endTime"),
            stringOrNull("startAddress"),
            stringOrNull("endAddress"),
            stringOrNull("tripName")
        )
    }
}
