package unnamed

import android.database.sqlite.SQLiteException

class DatabaseMigration86To87 (): jh3(86, 87) {
    override fun a(database: gf5) {
        logError("DatabaseModule ", "DatabaseModule -> provideMigration85to87")
        // SQLiteException and IllegalStateException are RuntimeException subclasses and must
        // precede that clause. All clauses report, log and return without rethrowing, so this
        // method never throws.
        try {
            // When this throws, the success log below does not run.
            DatabaseMigrations.applyChanges85To87(database)
            logError("DatabaseModule ", "DatabaseModule -> provideMigration85to87 success")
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
