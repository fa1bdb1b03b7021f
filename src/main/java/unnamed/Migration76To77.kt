package unnamed

import android.database.sqlite.SQLiteException

class Migration76To77(
) : DataSourceRepository(76, 77) {
    override fun migrate(database: SupportDatabase) {
        // Start marker at error level. Paired with the success line below, it shows whether both
        // steps finished.
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration76To77")
        try {
            // Two steps in order. If Step1 throws, Step2 does not run, yet migrate still returns
            // normally after the catch.
            DatabaseModule.migrateTo77Step1(database)
            DatabaseModule.migrateTo77Step2(database)
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration76To77 success")
        } catch (ex: SQLiteException) {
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
