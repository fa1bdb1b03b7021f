/*
 * Moves a Room database from schema 72 to 73 through the single call
 * recreateShipmentLocationTableWithOtp on the handle Room supplies. Nothing else runs in migrate,
 * so this version's whole schema change lies in that call. A thrown Exception is sent to
 * CrashReporter and logged through Logger5.e with the text "DatabaseModule -> Migration Error"
 * followed by the exception. It is then rethrown, so the upgrade does not complete.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration72To73(
) : Migration(72, 73) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            // One call, recreateShipmentLocationTableWithOtp, carries the schema from 72 to 73.
            DatabaseModule.recreateShipmentLocationTableWithOtp(database)
        } catch (ex: SQLiteException) {
            // Handling is identical across the clauses, so the catch order changes no behavior.
            // Each records the exception and rethrows it.
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            // A Throwable that is not an Exception reaches none of these clauses and is not
            // recorded.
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
