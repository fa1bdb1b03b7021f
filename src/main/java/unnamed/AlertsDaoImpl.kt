package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * AlertsDao over TABLE_ALERTS.
 */
class AlertsDaoImpl(private val db: RoomDatabase) : AlertsDao {

    /** Position of the alert with this name among the rows ordered by alertName, or -1. */
    override fun indexOfName(aName: String?): Int {
        if (aName == null) return -1
        return db.query(SimpleSQLiteQuery("SELECT alertName FROM TABLE_ALERTS ORDER BY alertName")).use { c ->
            var index = -1
            while (c.moveToNext()) {
                if (c.getString(0) == aName) {
                    index = c.position
                    break
                }
            }
            index
        }
    }

    override fun size(): Int = getCount()

    override fun getCount(): Int =
        db.query(SimpleSQLiteQuery("SELECT COUNT(*) FROM TABLE_ALERTS")).use { c ->
            if (c.moveToFirst()) c.getInt(0) else 0
        }
}
