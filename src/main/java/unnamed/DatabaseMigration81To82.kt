package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigration81To82 : Migration(81, 82) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration81To82")
        // Catches go narrowest first. SQLiteException and IllegalStateException both extend
        // RuntimeException, so moving that clause up would make them unreachable. Nothing is
        // rethrown, so failures still return normally.
        try {
            DatabaseModule.rebuildShipmentLocationTable(database)
            // This runs only if the first set completed. A throw there skips it.
            DatabaseModule.migrateCompletedOrderWithAwbNumber(database)
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration81To82 success")
        }catch (sqLiteException: SQLiteException){
            CrashReporter.getInstance().log(sqLiteException.message!!)
            CrashReporter.getInstance().recordException(sqLiteException)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteException")
        }catch (sqLiteStateException: IllegalStateException){
            CrashReporter.getInstance().log(sqLiteStateException.message!!)
            CrashReporter.getInstance().recordException(sqLiteStateException)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteStateException")
        }catch (sqLiteException: RuntimeException){
            CrashReporter.getInstance().log(sqLiteException.message!!)
            CrashReporter.getInstance().recordException(sqLiteException)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteException")
        }catch (exception: Exception){
            CrashReporter.getInstance().log(exception.message!!)
            CrashReporter.getInstance().recordException(exception)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $exception")
        }
    }
}
