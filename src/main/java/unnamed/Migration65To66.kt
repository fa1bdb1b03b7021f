package unnamed

import android.database.sqlite.SQLiteException

class Migration65To66(
) : DataSourceRepository(65, 66) {
    override fun migrate(database: SupportDatabase) {
        try {
            // The 31 steps run inside one explicit transaction and take effect together only when
            // COMMIT is reached.
            database.executeSql("BEGIN TRANSACTION;")
            // Steps run strictly in numbered order, 1 through 31. The first exception skips every
            // later step and the COMMIT.
            DatabaseModule.migrateTo66Step1(database)
            DatabaseModule.migrateTo66Step2(database)
            DatabaseModule.migrateTo66Step3(database)
            DatabaseModule.migrateTo66Step4(database)
            DatabaseModule.migrateTo66Step5(database)
            DatabaseModule.migrateTo66Step6(database)
            DatabaseModule.migrateTo66Step7(database)
            DatabaseModule.migrateTo66Step8(database)
            DatabaseModule.migrateTo66Step9(database)
            DatabaseModule.migrateTo66Step10(database)
            DatabaseModule.migrateTo66Step11(database)
            DatabaseModule.migrateTo66Step12(database)
            DatabaseModule.migrateTo66Step13(database)
            DatabaseModule.migrateTo66Step14(database)
            DatabaseModule.migrateTo66Step15(database)
            DatabaseModule.migrateTo66Step16(database)
            DatabaseModule.migrateTo66Step17(database)
            DatabaseModule.migrateTo66Step18(database)
            DatabaseModule.migrateTo66Step19(database)
            DatabaseModule.migrateTo66Step20(database)
            DatabaseModule.migrateTo66Step21(database)
            DatabaseModule.migrateTo66Step22(database)
            DatabaseModule.migrateTo66Step23(database)
            DatabaseModule.migrateTo66Step24(database)
            DatabaseModule.migrateTo66Step25(database)
            DatabaseModule.migrateTo66Step26(database)
            DatabaseModule.migrateTo66Step27(database)
            DatabaseModule.migrateTo66Step28(database)
            DatabaseModule.migrateTo66Step29(database)
            DatabaseModule.migrateTo66Step30(database)
            DatabaseModule.migrateTo66Step31(database)
            // Reached only when all 31 steps returned without throwing.
            database.executeSql("COMMIT;")
        } catch (ex: SQLiteException) {
            // Clauses go from narrowest to broadest: SQLiteException and IllegalStateException are
            // RuntimeExceptions, and Exception takes the rest. Each logs and records the
            // exception, then migrate returns normally instead of rethrowing.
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
