package unnamed

import android.database.sqlite.SQLiteException

class DatabaseMigration88To89(): jh3(88, 89) {
    override fun a(database: gf5) {
        logError("DatabaseModule ", "DatabaseModule 714 -> provideMigration88to89")
        // The clauses go narrowest first, because the first two types extend RuntimeException.
        // Each one reports and logs without rethrowing, so this method always returns normally.
        try {
            // A throw here skips the success log and lands in the first matching catch.
            DatabaseMigrations.applyChanges88To89(database)
            logError("DatabaseModule ", "DatabaseModule 717-> provideMigration88to89 success")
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
