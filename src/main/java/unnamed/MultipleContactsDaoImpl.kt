package unnamed

import androidx.room.RoomDatabase

/**
 * MultipleContactsDao for the given database; it declares no queries.
 */
class MultipleContactsDaoImpl(db: RoomDatabase) : MultipleContactsDao
