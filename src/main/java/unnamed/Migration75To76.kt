/*
 * Moves a Room database from schema 75 to 76 with five DatabaseModule steps, in order:
 * recreateAggregatedOrdersView, recreateShipmentLocationTable,
 * migrateShipmentLocationWithOtpColumns, migrateReasonsTableSafe and migrateMenuAccessTableV2. In
 * this migration the view is rebuilt before the table steps, whereas 71-to-72 rebuilt it after
 * them. Logger5.e start and success lines frame the steps. An Exception from any step skips the
 * steps after it and is reported to CrashReporter before it is rethrown.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration75To76(
) : Migration(75, 76) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration75To76")
        try {
            // Mixes reused steps with new ones. 66Step31, 67Step3 and 67Step5 also run in earlier
            // migrations, so an upgrade from 65 has run recreateShipmentLocationTable four times by the end of
            // this call.
            DatabaseModule.recreateAggregatedOrdersView(database)
            DatabaseModule.recreateShipmentLocationTable(database)
            // Runs right after recreateShipmentLocationTable on the same handle, so it sees the
            // table that call left.
            DatabaseModule.migrateShipmentLocationWithOtpColumns(database)
            DatabaseModule.migrateReasonsTableSafe(database)
            // migrateMenuAccessTableV1 ran in 65-to-66 and 68-to-69; on an upgrade from 65, this
            // V2 step comes after both.
            DatabaseModule.migrateMenuAccessTableV2(database)
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration75To76 success")
        } catch (ex: SQLiteException) {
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
