/*
 * Moves a Room database from schema 71 to 72 by calling recreateShipmentLocationTable and then
 * recreateAggregatedOrdersView on the passed handle. Here the view is rebuilt after the table
 * step. No transaction statements are issued in this class. An Exception from either call is
 * reported to CrashReporter, logged through Logger5.e, and rethrown.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration71To72(
) : Migration(71, 72) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            // On an upgrade from 65, recreateShipmentLocationTable runs here for the third time and
            // recreateAggregatedOrdersView for the second.
            DatabaseModule.recreateShipmentLocationTable(database)
            DatabaseModule.recreateAggregatedOrdersView(database)
        } catch (ex: SQLiteException) {
            // If the first call throws, recreateAggregatedOrdersView is skipped. The exception is logged,
            // recorded and rethrown.
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            // recordException receives the same object that is later rethrown.
            CrashReporter.getInstance().recordException(ex)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $ex")
            // The upgrade stops here; the versions after 72 are not reached.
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
