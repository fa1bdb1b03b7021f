package unnamed

import android.database.sqlite.SQLiteException

class Migration69To70(
) : DataSourceRepository(69, 70) {
    /**
     * Moves the schema from 69 to 70 with one call to migrateTo70.
     */
    override fun migrate(database: SupportDatabase) {
        try {
            DatabaseModule.migrateTo70(database)
        } catch (ex: SQLiteException) {
            // Every exception type is handled alike: logged, recorded with CrashReporter, written
            // as an error, and swallowed so migrate returns normally.
            CrashReporter.getInstance().log(ex.message!!)
            CrashReporter.getInstance().recordException(ex)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $ex")
        } catch (ex: IllegalStateException) {
            CrashReporter.getInstance().log(ex.message!!)
            CrashReporter.getInstance().recordException(ex)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $ex")
        } catch (ex: RuntimeException) {
            CrashReporter.getInstance().log(ex.message!!)
            CrashReporter.getInstance().recordException(ex)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $ex")
        } catch (ex: Exception) {
            CrashReporter.getInstance().log(ex.message!!)
            CrashReporter.getInstance().recordException(ex)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $ex")
        }
    }
}
