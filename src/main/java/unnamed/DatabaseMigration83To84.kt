/*
 * Upgrades the database from version 83 to 84 by delegating to one DatabaseModule rebuild call.
 * Any exception from that call is sent to CrashReporter as a log line and a recorded exception,
 * written to Logger5, and thrown again out of migrate.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration83To84(): Migration(83, 84) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Logged before the try, so it appears whether or not the rebuild succeeds.
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration83to84")
        // Each catch reports and logs, then rethrows so the migration does not complete, and
        // ordering the clauses from specific to general keeps each one reachable.
        try {
            // The whole schema change for this version lives in this one call; nothing else in
            // migrate touches the database.
            DatabaseModule.rebuildShipmentLocationTableWithShipperName(database)
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration82to83 success")
        }catch (sqLiteException: SQLiteException){
            CrashReporter.getInstance().log(sqLiteException.message ?: sqLiteException.toString())
            // log runs before recordException, so the message string is reported first and the
            // throwable second.
            CrashReporter.getInstance().recordException(sqLiteException)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteException")
            throw sqLiteException
        }catch (sqLiteStateException: IllegalStateException){
            CrashReporter.getInstance().log(sqLiteStateException.message ?: sqLiteStateException.toString())
            CrashReporter.getInstance().recordException(sqLiteStateException)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteStateException")
            throw sqLiteStateException
        }catch (sqLiteException: RuntimeException){
            // Reached by unchecked exceptions other than the two types caught above.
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
