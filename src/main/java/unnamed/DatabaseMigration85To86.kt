package unnamed

import android.database.sqlite.SQLiteException

class DatabaseMigration85To86 (): jh3(85, 86) {
    override fun a(database: gf5) {
        logError("DatabaseModule ", "DatabaseModule -> provideMigration85to86")
        // The four clauses go from specific to general so each stays reachable. Every one swallows
        // the exception after reporting and logging, and the caller never sees a failure.
        try {
            // If this throws, the success log is skipped and the first matching catch handles it.
            DatabaseMigrations.applyChanges85To86(database)
            logError("DatabaseModule ", "DatabaseModule -> provideMigration85to86 success")
        }catch (sqLiteException: SQLiteException){
            mi1.a().c(sqLiteException.message!!)
            mi1.a().d(sqLiteException)
            logError("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteException")
        }catch (sqLiteStateException: IllegalStateException){
            mi1.a().c(sqLiteStateException.message!!)
            mi1.a().d(sqLiteStateException)
            logError("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteStateException")
        }catch (sqLiteException: RuntimeException){
            mi1.a().c(sqLiteException.message!!)
            mi1.a().d(sqLiteException)
            logError("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteException")
        }catch (exception: Exception){
            mi1.a().c(exception.message!!)
            mi1.a().d(exception)
            logError("DatabaseModule ", "DatabaseModule -> Migration Error $exception")
        }
    }
}
