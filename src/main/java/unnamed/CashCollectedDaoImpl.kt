package unnamed

import androidx.room.RoomDatabase

/**
 * CashCollectedDao for the given database; it declares no queries.
 */
class CashCollectedDaoImpl(db: RoomDatabase) : CashCollectedDao
