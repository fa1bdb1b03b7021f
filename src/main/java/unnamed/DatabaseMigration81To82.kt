/*
 * Room migration from schema version 81 to 82 that runs two DatabaseModule steps in sequence
 * against the same database handle. Failures are sent to CrashReporter, logged through Logger5,
 * and rethrown so the upgrade stops.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration81To82 : Migration(81, 82) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Logged at error level before any work, so the entry shows that this step began even if
        // it then fails.
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration81To82")
        // Catches go narrowest first. SQLiteException and IllegalStateException both extend
        // RuntimeException, so moving that clause up would make them unreachable. Each is
        // rethrown after reporting, so failures still reach the caller.
        try {
            DatabaseModule.rebuildShipmentLocationTable(database)
            // Runs only if the rebuild above returned normally; an exception there skips this step
            // and the success log.
            DatabaseModule.migrateCompletedOrderWithAwbNumber(database)
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration81To82 success")
        }catch (sqLiteException: SQLiteException){
            // log gets the message, or toString() when the message is null, so the report never
            // receives a null string; recordException then attaches the full throwable.
            CrashReporter.getInstance().log(sqLiteException.message ?: sqLiteException.toString())
            CrashReporter.getInstance().recordException(sqLiteException)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteException")
            throw sqLiteException
        }catch (sqLiteStateException: IllegalStateException){
            CrashReporter.getInstance().log(sqLiteStateException.message ?: sqLiteStateException.toString())
            CrashReporter.getInstance().recordException(sqLiteStateException)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteStateException")
            throw sqLiteStateException
        }catch (sqLiteException: RuntimeException){
            CrashReporter.getInstance().log(sqLiteException.message ?: sqLiteException.toString())
            CrashReporter.getInstance().recordException(sqLiteException)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteException")
            throw sqLiteException
        }catch (exception: Exception){
            CrashReporter.getInstance().log(exception.message ?: exception.toString())
            CrashReporter.getInstance().recordException(exception)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $exception")
            throw exception
        }
    }
}
