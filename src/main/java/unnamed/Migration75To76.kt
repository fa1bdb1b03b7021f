package unnamed

import android.database.sqlite.SQLiteException

class Migration75To76(
) : DataSourceRepository(75, 76) {
    override fun migrate(database: SupportDatabase) {
        Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration75To76")
        try {
            // Mixes reused steps with new ones. 66Step31, 67Step3 and 67Step5 also run in earlier
            // migrations, so an upgrade from 65 has run migrateTo67Step3 four times by the end of
            // this call.
            DatabaseModule.migrateTo66Step31(database)
            DatabaseModule.migrateTo67Step3(database)
            // The new 76 steps sit between the reused ones, and the calls run in the written
            // order.
            DatabaseModule.migrateTo76Step3(database)
            DatabaseModule.migrateTo67Step5(database)
            DatabaseModule.migrateTo76Step5(database)
            Logger5.e("DatabaseModule ", "DatabaseModule -> provideMigration75To76 success")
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
