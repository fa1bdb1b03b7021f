/*
 * Room migration from version 86 to 87 that delegates its schema change to
 * DatabaseModule.migrateCratesWithRealUnits. Any exception raised there is reported to
 * CrashReporter, logged and rethrown, so migrate never returns normally after a failure.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration86To87 (): Migration(86, 87) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Error-level entry written before any work, so it is present whether the migration
        // succeeds or not.
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration85to87")
        // SQLiteException and IllegalStateException are RuntimeException subclasses and must
        // precede that clause. All clauses report, log and rethrow, so a failed migration
        // makes this method throw.
        try {
            DatabaseModule.migrateCratesWithRealUnits(database)
            // Runs only after the migration call returns without throwing.
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration85to87 success")
        }catch (sqLiteException: SQLiteException){
            // Falls back to toString() when the message is null; for an exception with no message,
            // that is just its class name.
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
            // Reached by unchecked exceptions other than SQLiteException and
            // IllegalStateException.
            CrashReporter.getInstance().log(sqLiteException.message ?: sqLiteException.toString())
            CrashReporter.getInstance().recordException(sqLiteException)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteException")
            throw sqLiteException
        }catch (exception: Exception){
            // Final clause for any other Exception; it reports, logs and rethrows like the rest.
            CrashReporter.getInstance().log(exception.message ?: exception.toString())
            CrashReporter.getInstance().recordException(exception)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $exception")
            throw exception
        }
    }
}
