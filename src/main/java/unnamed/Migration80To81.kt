package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration80To81(
) : Migration(80, 81) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration80To81")
        try {
            // One call to migrateCustomFields carries the schema from 80 to 81.
            DatabaseModule.migrateCustomFields(database)
            // Written only after migrateCustomFields returns; its absence after the start line marks a
            // failed run.
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration80To81 success")
        } catch (ex: SQLiteException) {
            // The exception is recorded and logged, then rethrown so the migration does not complete.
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
