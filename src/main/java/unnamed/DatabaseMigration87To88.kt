/*
 * Room migration from version 87 to 88 that makes three DatabaseModule calls on one database
 * handle. Failures are reported to CrashReporter, logged through Logger5, and rethrown.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration87To88(): Migration(87, 88) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Logged before the try, so entry into the migration is recorded even if the first step
        // throws.
        Logger5.e("DatabaseModule ", "DatabaseModule 714 -> provideMigration87to88")
        // The three sets run strictly in order. A throw in any one skips the rest and the success
        // log. Every catch rethrows, so the failure reaches Room and the migration does not complete.
        try {
            DatabaseModule.createContactNumberTable(database)
            DatabaseModule.migrateShipmentLocation2(database)
            // Runs last of the three, after the two calls above have returned.
            DatabaseModule.recreateAggregatedOrdersView(database)
            Logger5.e("DatabaseModule ", "DatabaseModule 717-> provideMigration87to88 success")
        }catch (sqLiteException: SQLiteException){
            // A null message falls back to toString(), so log always receives a string.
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
            // Catches unchecked exceptions that are neither SQLiteException nor
            // IllegalStateException.
            CrashReporter.getInstance().log(sqLiteException.message ?: sqLiteException.toString())
            CrashReporter.getInstance().recordException(sqLiteException)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteException")
            throw sqLiteException
        }catch (exception: Exception){
            // Last clause, reached only by checked exceptions, since every RuntimeException is
            // caught above.
            CrashReporter.getInstance().log(exception.message ?: exception.toString())
            CrashReporter.getInstance().recordException(exception)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $exception")
            throw exception
        }
    }
}
