/*
 * Deletes every row of TABLE_CASH_COLLECTED with raw SQL on the writable database, inside a Room
 * transaction.
 */
package unnamed

import androidx.room.RoomDatabase

/**
 * CashCollectedDao for the given database.
 */
class CashCollectedDaoImpl(private val db: RoomDatabase) : CashCollectedDao {

    override fun deleteAll() {
        db.runInTransaction(Runnable { db.openHelper.writableDatabase.execSQL("DELETE FROM TABLE_CASH_COLLECTED") })
    }
}
