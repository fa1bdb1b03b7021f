/*
 * Moves a Room database from schema 66 to 67 with five DatabaseModule steps, run in order on the
 * passed handle. Unlike the 65-to-66 migration, it issues no BEGIN, COMMIT or ROLLBACK of its own.
 * Whatever earlier steps wrote stays as it is when a later step throws.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration66To67(
) : Migration(66, 67) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            DatabaseModule.migrateFeedbackTableSafe(database)
            DatabaseModule.migrateFormStatusTableSafe(database)
            // The same call also runs in the 68-to-69, 71-to-72 and 75-to-76 migrations.
            DatabaseModule.recreateShipmentLocationTable(database)
            DatabaseModule.migrateOdometerStatusTableV2(database)
            // migrateReasonsTableSafe runs again in the 75-to-76 migration.
            DatabaseModule.migrateReasonsTableSafe(database)
        } catch (ex: SQLiteException) {
            // Any exception stops the remaining steps. It is logged and recorded, and then
            // rethrown so the migration fails.
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            // A null ex.message falls back to ex.toString().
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
