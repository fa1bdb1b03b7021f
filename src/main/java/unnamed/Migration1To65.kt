/*
 * Room migration from schema 1 to 65 whose migrate runs no SQL.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration1To65(
) : Migration(1, 65) {
    override fun migrate(database: SupportSQLiteDatabase) {

    }
}
