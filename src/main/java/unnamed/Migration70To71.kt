package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration70To71(
) : Migration(70, 71) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            // A single call to migrateFormBuilderTableSafe moves the schema from 70 to 71.
            DatabaseModule.migrateFormBuilderTableSafe(database)
        } catch (ex: SQLiteException) {
            // All four clauses do the same work: the message is logged, the exception recorded and
            // the error written, after which the exception is rethrown.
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
