/*
 * Upgrades the database from version 88 to 89 through one call to
 * DatabaseModule.migrateCompletedOrderWithServiceType. Errors from that call are reported to
 * CrashReporter, logged through Logger5, and thrown again so migrate fails with them.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration88To89(): Migration(88, 89) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Written before the try, so this entry exists even when the migration throws.
        Logger5.e("DatabaseModule ", "DatabaseModule 714 -> provideMigration88to89")
        // The clauses go narrowest first, because the first two types extend RuntimeException.
        // Each one reports and logs, then rethrows so the migration is not recorded as complete.
        try {
            DatabaseModule.migrateCompletedOrderWithServiceType(database)
            // Skipped when the call above throws, so this entry only shows a completed step.
            Logger5.e("DatabaseModule ", "DatabaseModule 717-> provideMigration88to89 success")
        }catch (sqLiteException: SQLiteException){
            // The elvis operator substitutes toString() for a null message; recordException then
            // captures the throwable itself, stack trace included.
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
            // Reached only by checked exceptions, since every RuntimeException is taken by an
            // earlier clause.
            CrashReporter.getInstance().log(exception.message ?: exception.toString())
            CrashReporter.getInstance().recordException(exception)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $exception")
            throw exception
        }
    }
}
