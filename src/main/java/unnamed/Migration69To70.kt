/*
 * Moves a Room database from schema 69 to 70 through one DatabaseModule call,
 * migrateShipmentLocationTableSafely. The handle Room passes in goes straight to that call, and
 * this class adds only error handling around it. A thrown Exception is sent to CrashReporter
 * twice, once as a log message and once as a recorded exception, then logged through Logger5.e and
 * rethrown.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration69To70(
) : Migration(69, 70) {
    /**
     * Moves the schema from 69 to 70 with one call to migrateShipmentLocationTableSafely.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            DatabaseModule.migrateShipmentLocationTableSafely(database)
        } catch (ex: SQLiteException) {
            // Every exception type is handled alike: logged, recorded with CrashReporter, written
            // as an error, and rethrown so the migration fails.
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            // If ex.message is null, ex.toString() is logged instead, which for an exception
            // without a message is its class name only.
            CrashReporter.getInstance().recordException(ex)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $ex")
            // Rethrowing the caught object itself keeps the stack trace from the failing step.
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
