/*
 * Moves a Room database from schema 76 to 77 with two DatabaseModule steps,
 * migrateOdometerHistoryTableV2 and then migrateScannedOrdersTable. On an upgrade from 65, these
 * run after migrateOdometerHistoryTableV1 and createScannedOrdersTables from the 65-to-66
 * migration. Logger5.e start and success lines frame the steps. Each catch clause reports the
 * exception to CrashReporter, logs it and rethrows it.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration76To77(
) : Migration(76, 77) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Logged before the try, so this line appears even when the first step throws.
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration76To77")
        try {
            // Two steps in order. If Step1 throws, Step2 does not run, and the error is rethrown
            // after logging so the migration does not complete.
            DatabaseModule.migrateOdometerHistoryTableV2(database)
            DatabaseModule.migrateScannedOrdersTable(database)
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration76To77 success")
        } catch (ex: SQLiteException) {
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            // The same exception object goes to CrashReporter and is then rethrown unchanged.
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
