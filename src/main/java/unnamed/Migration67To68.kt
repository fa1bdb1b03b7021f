package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration67To68(
) : Migration(67, 68) {
    /**
     * Runs no statements; the version moves from 67 to 68 unchanged.
     */
    override fun migrate(database: SupportSQLiteDatabase) {

    }
}
