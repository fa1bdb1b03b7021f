/*
 * Moves a Room database from schema 68 to 69 with two DatabaseModule steps:
 * recreateShipmentLocationTable, then migrateMenuAccessTableV1. Both also run in earlier
 * migrations (66-to-67 and 65-to-66), so an upgrade from 65 calls each for the second time here.
 * Each catch clause reports to CrashReporter, writes a Logger5.e line, and rethrows, with no
 * rollback issued here.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration68To69(
) : Migration(68, 69) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            DatabaseModule.recreateShipmentLocationTable(database)
            DatabaseModule.migrateMenuAccessTableV1(database)
        } catch (ex: SQLiteException) {
            // An exception in the first call skips the second. Either way it is logged and
            // recorded, then rethrown.
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            // Only Exception subclasses are caught; an Error from either step passes through
            // without being recorded.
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
