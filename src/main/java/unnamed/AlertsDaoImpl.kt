/*
 * Runs hand-written SQL on the alert settings table through the Room database and closes each
 * cursor and statement with use. Reads walk a cursor into plain values or entities. Writes return
 * a row count or the new row ids, and insertAll puts every row in one transaction.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * AlertsDao over TABLE_ALERTS.
 */
class AlertsDaoImpl(private val db: RoomDatabase) : AlertsDao {

    /** Position of the alert with this name among the rows ordered by alertName, or -1. */
    override fun indexOfName(aName: String?): Int {
        // A null name returns -1 without querying.
        if (aName == null) return -1
        return db.query(SimpleSQLiteQuery("SELECT alertName FROM TABLE_ALERTS ORDER BY alertName")).use { c ->
            var index = -1
            while (c.moveToNext()) {
                // Positions start at zero in sorted order. Stored names B, A, C sort to A, B, C,
                // so C gives 2. With duplicate names, the first match wins.
                if (c.getString(0) == aName) {
                    index = c.position
                    break
                }
            }
            index
        }
    }

    override fun size(): Int = getCount()

    /**
     * COUNT(*) yields one row even on an empty table; the 0 fallback only covers an empty cursor.
     */
    override fun getCount(): Int =
        db.query(SimpleSQLiteQuery("SELECT COUNT(*) FROM TABLE_ALERTS")).use { c ->
            if (c.moveToFirst()) c.getInt(0) else 0
        }

    override fun deleteAll(): Int =
        db.compileStatement("DELETE FROM TABLE_ALERTS").use { it.executeUpdateDelete() }

    override fun insertAll(alerts: List<AlertsEntity>): LongArray {
        val statement = db.compileStatement("INSERT OR REPLACE INTO TABLE_ALERTS (alertName, alertAccess) VALUES (?, ?)")
        return statement.use {
            // One compiled statement is rebound for each alert. The transaction commits all rows
            // together, or none if any insert throws. Element i of the result is the row id for
            // alerts[i].
            db.runInTransaction<LongArray> {
                LongArray(alerts.size) { index ->
                    val alert = alerts[index]
                    statement.bindString(1, alert.alertName)
                    if (alert.alertAccess == null) statement.bindNull(2) else statement.bindLong(2, alert.alertAccess.toLong())
                    statement.executeInsert()
                }
            }
        }
    }

    override fun getAll(): List<AlertsEntity> =
        db.query(SimpleSQLiteQuery("SELECT alertName, alertAccess FROM TABLE_ALERTS")).use { c ->
            val result = ArrayList<AlertsEntity>(c.count)
            while (c.moveToNext()) {
                // isNull is checked first so that a NULL alertAccess comes back as null rather
                // than whatever getInt returns for NULL.
                result.add(AlertsEntity(c.getString(0), if (c.isNull(1)) null else c.getInt(1)))
            }
            result
        }
}
