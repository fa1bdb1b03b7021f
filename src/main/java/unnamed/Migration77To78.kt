/*
 * Moves a Room database from schema 77 to 78 with four steps, in order:
 * migrateShipmentLocationWithResendCounts, migrateCompletedOrderTable,
 * migrateShipmentStatusAddClientNodeId and recreateAggregatedOrdersView. The view rebuild comes
 * after the three table steps, as in 65-to-66 and 71-to-72. Logger5.e marks the start and the
 * success. An Exception from any step skips the steps after it and is sent to CrashReporter,
 * logged as a Migration Error, and rethrown.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration77To78(
) : Migration(77, 78) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration77To78")
        try {
            // Three new steps, then recreateAggregatedOrdersView again; an upgrade from 65 calls that step
            // for the fourth time here.
            DatabaseModule.migrateShipmentLocationWithResendCounts(database)
            // migrateCompletedOrderTable is a different method from migrateCompletedOrder, which
            // ran in the 65-to-66 migration.
            DatabaseModule.migrateCompletedOrderTable(database)
            // migrateShipmentStatus ran in the 65-to-66 migration; this method is a separate call.
            DatabaseModule.migrateShipmentStatusAddClientNodeId(database)
            DatabaseModule.recreateAggregatedOrdersView(database)
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration77To78 success")
        } catch (ex: SQLiteException) {
            // Logged and recorded, then rethrown.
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
