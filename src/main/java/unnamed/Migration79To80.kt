package unnamed

import android.database.sqlite.SQLiteException

class Migration79To80(
) : DataSourceRepository(79, 80) {
    override fun migrate(database: SupportDatabase) {
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration79To80")
        try {
            // Three steps run in order. The first exception stops the rest, and the success line
            // below is then not written.
            DatabaseModule.migrateTo80Step1(database)
            DatabaseModule.migrateTo80Step2(database)
            DatabaseModule.migrateTo80Step3(database)
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration79To80 success")
        } catch (ex: SQLiteException) {
            // Each clause does the same work: log the message, record the exception, write the
            // error, and return without rethrowing.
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
