/*
 * Carries a Room database from schema 65 to 66 by running thirty-one DatabaseModule steps, one
 * after another, on the passed handle, wrapped in its own BEGIN TRANSACTION and COMMIT statements.
 * Each step sees the tables as the earlier steps left them, so their order matters. The sequence
 * ends with recreateAggregatedOrdersView, after every table step. When an Exception escapes any
 * step, it is sent to CrashReporter, logged through Logger5.e, and followed by a ROLLBACK
 * statement. The exception is then rethrown, so the upgrade does not complete.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration65To66(
) : Migration(65, 66) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            // The explicit BEGIN gives the catch clauses a transaction to roll back.
            database.execSQL("BEGIN TRANSACTION;")
            DatabaseModule.rebuildAlertsTable(database)
            DatabaseModule.migrateAlertStatusTable(database)
            DatabaseModule.rebuildCashCollectedTable(database)
            DatabaseModule.migrateClientProperties(database)
            DatabaseModule.migrateCompletedOrder(database)
            DatabaseModule.migrateFeedbackTable(database)
            DatabaseModule.migrateFormBuilderTable(database)
            DatabaseModule.migrateFormBuilderImageTable(database)
            DatabaseModule.migrateFormStatusTable(database)
            DatabaseModule.migrateReasonsTable(database)
            DatabaseModule.migrateHelpContentTable(database)
            DatabaseModule.migrateImageStreamTable(database)
            DatabaseModule.migrateLabelsTable(database)
            DatabaseModule.migrateLanguageTable(database)
            DatabaseModule.migrateTrackingDataTable(database)
            DatabaseModule.createScannedOrdersTables(database)
            DatabaseModule.migrateMenuAccessTableV1(database)
            DatabaseModule.migrateMetricConversionTable(database)
            DatabaseModule.migrateOdometerTable(database)
            DatabaseModule.migrateOdometerHistoryTableV1(database)
            DatabaseModule.migrateOdometerStatusTableV1(database)
            DatabaseModule.migrateOfflineTable(database)
            DatabaseModule.migrateServiceAreaTable(database)
            DatabaseModule.migrateCratesBasic(database)
            DatabaseModule.migrateShipmentImageTable(database)
            DatabaseModule.migrateLineItemTableV1(database)
            DatabaseModule.migrateShipmentLocationTable(database)
            DatabaseModule.migrateShipmentStatus(database)
            DatabaseModule.migrateTripHistoryTable(database)
            DatabaseModule.migrateLogin(database)
            DatabaseModule.recreateAggregatedOrdersView(database)
            // Reached only when all thirty-one steps return; if COMMIT itself throws, the clauses
            // below still issue ROLLBACK.
            database.execSQL("COMMIT;")
        } catch (ex: SQLiteException) {
            // Clauses go from narrowest to broadest: SQLiteException and IllegalStateException are
            // RuntimeExceptions, and Exception takes the rest. Each logs and records the
            // exception, rolls back the transaction and rethrows the exception.
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            CrashReporter.getInstance().recordException(ex)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $ex")
            // If this ROLLBACK throws, its exception leaves migrate in place of ex, and the throw
            // below is not reached.
            database.execSQL("ROLLBACK;")
            throw ex
        } catch (ex: IllegalStateException) {
            // When ex.message is null, ex.toString() supplies the text, which is then the class
            // name alone, for example java.lang.IllegalStateException.
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            CrashReporter.getInstance().recordException(ex)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $ex")
            database.execSQL("ROLLBACK;")
            throw ex
        } catch (ex: RuntimeException) {
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            CrashReporter.getInstance().recordException(ex)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $ex")
            database.execSQL("ROLLBACK;")
            throw ex
        } catch (ex: Exception) {
            // A Throwable that is not an Exception, such as an Error, matches no clause and leaves
            // migrate with no ROLLBACK and nothing recorded.
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            CrashReporter.getInstance().recordException(ex)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $ex")
            database.execSQL("ROLLBACK;")
            throw ex
        }
    }
}
