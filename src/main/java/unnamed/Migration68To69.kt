package unnamed

import android.database.sqlite.SQLiteException

class Migration68To69(
) : DataSourceRepository(68, 69) {
    override fun migrate(database: SupportDatabase) {
        try {
            // Reruns one step from the 66 to 67 migration and one from the 65 to 66 migration, in
            // that order.
            DatabaseModule.migrateTo67Step3(database)
            DatabaseModule.migrateTo66Step17(database)
        } catch (ex: SQLiteException) {
            // An exception in the first call skips the second. Either way it is logged and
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
