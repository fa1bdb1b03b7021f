/*
 * Room migration from version 84 to 85 whose only schema work is one call to
 * DatabaseModule.migrateCustomFieldsTable. A thrown exception is reported to CrashReporter, logged
 * through Logger5 and rethrown, so migrate ends with the same exception it caught.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration84To85 (): Migration(84, 85) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Emitted before the try, so this entry appears even when the migration fails.
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration83to84")
        // The catch order matters: SQLiteException and IllegalStateException are RuntimeException
        // subclasses, so they must come before it. Every clause rethrows after reporting, so a
        // failed migration still fails.
        try {
            // Receives the database handle Room passes to migrate; the success log below runs only
            // if this call returns normally.
            DatabaseModule.migrateCustomFieldsTable(database)
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration82to83 success")
        }catch (sqLiteException: SQLiteException){
            // Uses the exception message when present and otherwise its toString(), so a null
            // message never reaches log.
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
            // Catches any remaining Exception subtype that the earlier clauses did not match.
            CrashReporter.getInstance().log(exception.message ?: exception.toString())
            CrashReporter.getInstance().recordException(exception)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $exception")
            throw exception
        }
    }
}
