/*
 * Upgrades the schema from version 85 to 86 with a single DatabaseModule call on the database Room
 * provides. A failure is reported twice to CrashReporter, once as a log line and once as a
 * recorded exception, then logged through Logger5 and rethrown.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration85To86 (): Migration(85, 86) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Logged at error level before the try, marking entry into this migration.
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration85to86")
        // The four clauses go from specific to general so each stays reachable. Every one rethrows
        // the exception after reporting and logging, so the caller sees the failure.
        try {
            // The only database work in this migration; the success entry after it is skipped if
            // it throws.
            DatabaseModule.migrateLineItemTableV3(database)
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration85to86 success")
        }catch (sqLiteException: SQLiteException){
            // The elvis fallback means an exception with no message is logged by its toString()
            // instead of a null.
            CrashReporter.getInstance().log(sqLiteException.message ?: sqLiteException.toString())
            CrashReporter.getInstance().recordException(sqLiteException)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteException")
            // Rethrows the caught instance unchanged, so callers of migrate see the original type
            // and stack trace.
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
