/*
 * Moves a Room database from schema 73 to 74 with one call, migrateFormStatusWithSubClient.
 * Logger5.e writes a start line before the call and a success line after it returns. On an
 * Exception, a Migration Error line follows the start line instead, after the exception is sent to
 * CrashReporter. The exception is then rethrown.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration73To74(
) : Migration(73, 74) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Written outside the try, so it appears whether or not the step fails.
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration73To74")
        try {
            DatabaseModule.migrateFormStatusWithSubClient(database)
            // Logged only when migrateFormStatusWithSubClient returns without throwing; a failure logs the Migration
            // Error line instead.
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration73To74 success")
        } catch (ex: SQLiteException) {
            CrashReporter.getInstance().log(ex.message ?: ex.toString())
            // The exception is recorded before the log line, so CrashReporter holds it even if
            // logging afterwards fails.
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
