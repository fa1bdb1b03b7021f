package unnamed

import android.database.sqlite.SQLiteException

class Migration77To78(
) : DataSourceRepository(77, 78) {
    override fun migrate(database: SupportDatabase) {
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration77To78")
        try {
            // Three new steps, then migrateTo66Step31 again; an upgrade from 65 calls that step
            // for the fourth time here.
            DatabaseModule.migrateTo78Step1(database)
            DatabaseModule.migrateTo78Step2(database)
            DatabaseModule.migrateTo78Step3(database)
            // Runs only after all three 78 steps return; an exception in any of them skips it.
            DatabaseModule.migrateTo66Step31(database)
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration77To78 success")
        } catch (ex: SQLiteException) {
            // Logged and recorded, not rethrown.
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
