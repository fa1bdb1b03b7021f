package unnamed

import android.database.sqlite.SQLiteException

class Migration66To67(
) : DataSourceRepository(66, 67) {
    override fun migrate(database: SupportDatabase) {
        try {
            // Steps 3 and 5 are also called again by later migrations, so a change to them alters
            // those upgrades too.
            DatabaseModule.migrateTo67Step1(database)
            DatabaseModule.migrateTo67Step2(database)
            DatabaseModule.migrateTo67Step3(database)
            DatabaseModule.migrateTo67Step4(database)
            DatabaseModule.migrateTo67Step5(database)
        } catch (ex: SQLiteException) {
            // Any exception stops the remaining steps. It is logged and recorded, and migrate
            // returns without rethrowing.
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
