package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration74To75(
) : Migration(74, 75) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Logged before the try block, so it appears even when migrateLineItemTableV2 fails.
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration74To75")
        try {
            DatabaseModule.migrateLineItemTableV2(database)
            // Reached only if migrateLineItemTableV2 returns. On any exception this line is skipped and the
            // catch below logs the error.
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration74To75 success")
        } catch (ex: SQLiteException) {
            // The exception is recorded and then rethrown.
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            CrashReporter.getInstance().recordException(ex)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $ex")
            throw ex
        } catch (ex: IllegalStateException) {
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            CrashReporter.getInstance().recordException(ex)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $ex")
            throw ex
        } catch (ex: RuntimeException) {
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            CrashReporter.getInstance().recordException(ex)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $ex")
            throw ex
        } catch (ex: Exception) {
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            CrashReporter.getInstance().recordException(ex)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $ex")
            throw ex
        }
    }
}
