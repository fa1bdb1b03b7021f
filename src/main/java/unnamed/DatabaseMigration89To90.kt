/*
 * Room migration from version 89 to 90 whose schema work is one call to
 * DatabaseModule.createExceptionDetailsTable. Exceptions from that call are caught by type, from
 * most to least specific, and each is reported to CrashReporter and logged through Logger5.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration89To90(): Migration(89, 90) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Logged before the try, so entry into this migration is recorded even when the call below
        // throws.
        Logger5.e("DatabaseModule ", "DatabaseModule 714 -> provideMigration89to90")
        try {
            DatabaseModule.createExceptionDetailsTable(database)
            Logger5.e("DatabaseModule ", "DatabaseModule 717-> provideMigration89to90 success")
        }catch (sqLiteException: SQLiteException){
            // A null message is replaced by toString(), so log always receives a string.
            CrashReporter.getInstance().log(sqLiteException.message ?: sqLiteException.toString())
            CrashReporter.getInstance().recordException(sqLiteException)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteException")
        }catch (sqLiteStateException: IllegalStateException){
            CrashReporter.getInstance().log(sqLiteStateException.message ?: sqLiteStateException.toString())
            CrashReporter.getInstance().recordException(sqLiteStateException)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteStateException")
        }catch (sqLiteException: RuntimeException){
            CrashReporter.getInstance().log(sqLiteException.message ?: sqLiteException.toString())
            CrashReporter.getInstance().recordException(sqLiteException)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteException")
        }catch (exception: Exception){
            CrashReporter.getInstance().log(exception.message ?: exception.toString())
            CrashReporter.getInstance().recordException(exception)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $exception")
        }
    }
}
