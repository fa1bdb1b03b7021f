package unnamed

import android.database.sqlite.SQLiteException

class Migration71To72(
) : DataSourceRepository(71, 72) {
    override fun migrate(database: SupportDatabase) {
        try {
            // On an upgrade from 65, migrateTo67Step3 runs here for the third time and
            // migrateTo66Step31 for the second.
            DatabaseModule.migrateTo67Step3(database)
            DatabaseModule.migrateTo66Step31(database)
        } catch (ex: SQLiteException) {
            // If the first call throws, migrateTo66Step31 is skipped. The exception is logged and
            // recorded, not rethrown.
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
