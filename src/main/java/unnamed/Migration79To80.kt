/*
 * Moves a Room database from schema 79 to 80 with three steps, run in order:
 * migrateCratesWithFlag, migrateOdometerTableV2 and migrateTripHistory. Logger5.e start and
 * success lines frame the steps. An Exception from any step skips the steps after it and is
 * reported to CrashReporter, logged and rethrown.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration79To80(
) : Migration(79, 80) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration79To80")
        try {
            DatabaseModule.migrateCratesWithFlag(database)
            // migrateOdometerTable ran in the 65-to-66 migration; on an upgrade from 65, this V2
            // step follows it.
            DatabaseModule.migrateOdometerTableV2(database)
            // migrateTripHistory is a different method from migrateTripHistoryTable, which ran in
            // the 65-to-66 migration.
            DatabaseModule.migrateTripHistory(database)
            // Missing after the start line when any of the three steps threw.
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration79To80 success")
        } catch (ex: SQLiteException) {
            // Each clause does the same work: log the message, record the exception, write the
            // error, and rethrow the exception.
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            CrashReporter.getInstance().recordException(ex)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $ex")
            throw ex
        } catch (ex: IllegalStateException) {
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            CrashReporter.getInstance().recordException(ex)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $ex")
            throw ex
        } catch (ex: RuntimeException) {
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            CrashReporter.getInstance().recordException(ex)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $ex")
            throw ex
        } catch (ex: Exception) {
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            CrashReporter.getInstance().recordException(ex)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $ex")
            throw ex
        }
    }
}
