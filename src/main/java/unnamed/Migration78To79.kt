package unnamed

import android.database.sqlite.SQLiteException

class Migration78To79(
) : DataSourceRepository(78, 79) {
    override fun migrate(database: SupportDatabase) {
        // Start and success lines bracket the call; seeing the first without the second means
        // migrateTo79 threw.
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration78To79")
        try {
            // A single call moves the schema from 78 to 79.
            DatabaseModule.migrateTo79(database)
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration78To79 success")
        } catch (ex: SQLiteException) {
            // Whatever the exception type, it is logged, recorded and swallowed, and migrate
            // returns normally.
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
