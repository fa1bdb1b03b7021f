/*
 * Moves the schema from version 82 to 83 through a single DatabaseModule call made inside migrate.
 * On failure the exception is reported to CrashReporter, logged through Logger5 and rethrown.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration82To83(): Migration(82, 83) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Written before the try, so the log shows the migration was entered even when the call
        // below throws.
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration82to83")
        // The catches run narrowest first, since the first two types extend RuntimeException.
        // Every failure is reported and logged, then rethrown so that the migration does not
        // complete.
        try {
            DatabaseModule.migrateFormStatusWithCustomData(database)
            // Reached only when migrateFormStatusWithCustomData returns without throwing.
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration82to83 success")
        }catch (sqLiteException: SQLiteException){
            // The elvis operator falls back to toString() when the exception has no message, so
            // log always gets a non-null string; for example, a SQLiteException with no message is
            // logged by its class name.
            CrashReporter.getInstance().log(sqLiteException.message ?: sqLiteException.toString())
            CrashReporter.getInstance().recordException(sqLiteException)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteException")
            // Rethrowing the same instance keeps its type and stack trace for the caller.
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
