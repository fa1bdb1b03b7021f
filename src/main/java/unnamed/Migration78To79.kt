/*
 * Moves a Room database from schema 78 to 79 with the single call migrateCratesMappingIds. On an
 * upgrade from 65, it runs after migrateCratesBasic from the 65-to-66 migration and before
 * migrateCratesWithFlag in 79-to-80. A thrown Exception is sent to CrashReporter both as a message
 * and as a recorded exception, logged through Logger5.e, and rethrown.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration78To79(
) : Migration(78, 79) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Start and success lines bracket the call; seeing the first without the second means
        // migrateCratesMappingIds threw.
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration78To79")
        try {
            DatabaseModule.migrateCratesMappingIds(database)
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration78To79 success")
        } catch (ex: SQLiteException) {
            // Whatever the exception type, it is logged, recorded and rethrown, so migrate
            // does not return normally.
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            // recordException gets the exception itself; the log call above only gets its text.
            CrashReporter.getInstance().recordException(ex)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $ex")
            // Rethrowing the same object keeps the stack trace from migrateCratesMappingIds.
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
